package com.ralrora.cospa.bean;

import com.ralrora.cospa.entity.BaseSkillEntity;

/**
 * des:    吉祥物详情类
 */
public class MascotDetailsBean extends BaseSkillEntity {
}
