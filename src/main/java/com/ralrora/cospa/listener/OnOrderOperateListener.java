/*
 * Lets an order list hand an order and an action string to one handler, while the interface
 * constants name the accepted actions. Because they are interface fields, the constants are
 * implicitly public static final and visible to every implementer.
 */
package com.ralrora.cospa.listener;

import com.ralrora.cospa.bean.OrderListBean;

public interface OnOrderOperateListener {
    /**
     * 无交易——陪我逛街、我想陪你逛街
     */
    String none = "none";
    /**
     * 评价——订单评价
     */
    String evaluate = "evaluate";

    /**
     * 评价ta能力——评价能力（男-》女）
     */
    String evaluateSkill = "evaluateSkill";
    /**
     * 评价ta的可爱程度——评价可爱度（女-》男）
     */
    String evaluateAdorable = "evaluateAdorable";

    /**
     * 查看评价————查看评价详情（多人）无成交
     */
    String seeEvaluate = "seeEvaluate";

    /**
     * 完善地址——完善地址，完善地址前置状态
     */
    String perfect = "perfect";

    /**
     * 付款——无已读涛友（女-》陪我逛街）
     */
    String payOrder = "payOrder";

    /**
     * 发货——已付款
     */
    String shipOrder = "shipOrder";
    /**
     * 确认收货
     */
    String receiveOrder ="receiveOrder";
    /**
     * 提醒发货—— 已付款
     */
    String noticeReceive = "noticeReceive";

    /**
     * 提醒完成——进行中
     */
    String noticeFinish = "noticeFinish";

    /**
     * 完成任务——进行中（男=》女）
     */
    String finishOrder = "finishOrder";

    /**
     * 修改真实报价——待确认（女-》男）
     */
    String modifyPrice = "modifyPrice";

    /**
     * 删除订单——已取消，已完成，待评价（多人）已拒绝，无成交
     */
    String delOrder = "delOrder";

    /**
     * orderAction is expected to be one of the constants above. Since they are strings, compare
     * them with equals rather than ==.
     */
    void operateOrderStatus(OrderListBean orderListBean, String orderAction);
}
