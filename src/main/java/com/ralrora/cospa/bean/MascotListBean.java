package com.ralrora.cospa.bean;

/**
 * des:     吉祥物列表 Bean
 */
public class MascotListBean {
}
