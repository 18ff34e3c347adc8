package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.MultiItemEntity;

/**
 * 猜你想要的弹幕
 */

public class DemandChangeBean extends MultiItemEntity{

}
