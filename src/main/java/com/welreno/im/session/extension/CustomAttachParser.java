/*
 * Turns a custom message body into an attachment: parse reads the JSON, picks an attachment class
 * by its integer type and hands the data object to fromJson. packData builds the same {type, data}
 * shape that CustomAttachment.toJson sends, so bodies round-trip. A body that is not JSON becomes
 * a DefaultCustomAttachment of type 0 with no data, and an unknown type becomes one that keeps its
 * number and data.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息的解析：消息体为 {"type": 种类, "data": 内容}。附件类里写明的种类号照用；
 * 其余的种类号按 SessionHelper 登记各附件的先后排出（41 为筛选条件消息）
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * Both keys are shared by parse and packData, so a body sent by toJson parses back to the same
     * class.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment;
        JSONObject object;
        try {
            object = JSONObject.parseObject(json);
        } catch (Exception e) {
            return new DefaultCustomAttachment(0);
        }
        // A missing or null type reads as 0, which has no case and falls to the default branch as
        // DefaultCustomAttachment(0).
        int type = object.getIntValue(KEY_TYPE);
        // Each case builds a fresh attachment; e.g. type 12 builds CustomAttachModifyTime, whose
        // base call passes 12, so toJson writes 12 back when it is resent.
        switch (type) {
            case 1:
                attachment = new CustomAttachmentTest();
                break;
            case 2:
                attachment = new CustomAttachmentEvaluate();
                break;
            case 3:
                attachment = new CustomAttachConsult();
                break;
            case 4:
                attachment = new CustomAttachmentRecommendAssistant();
                break;
            case 5:
                attachment = new CustomAttachRedPacket();
                break;
            case 6:
                attachment = new CustomAttachmentRedStatus();
                break;
            case 7:
                attachment = new CustomAttachReceivedMoney();
                break;
            case 8:
                attachment = new CustomAttachSubScriptTime();
                break;
            case 9:
                attachment = new CustomAttachTipMsg();
                break;
            case 10:
                attachment = new CustomAttachmentOrderStatus();
                break;
            case 11:
                attachment = new CustomAttachChatTipMsg();
                break;
            case 12:
                attachment = new CustomAttachModifyTime();
                break;
            case 13:
                attachment = new CustomAttachmentPhoneCallRedPacket();
                break;
            case 14:
                attachment = new CustomAttachmentPhoneCallSystemNotice();
                break;
            case 15:
                attachment = new CustomSystemTips();
                break;
            case 16:
                attachment = new CustomRecommendExpertListMsg();
                break;
            case 17:
                attachment = new CustomAttachConsultSubScript();
                break;
            case 18:
                attachment = new CustomAttachConsultPerfectData();
                break;
            case 19:
                attachment = new CustomAttachPleaseSubscribeConsultDate();
                break;
            case 20:
                attachment = new CustomCustomerServiceCardAttachment();
                break;
            case 21:
                attachment = new CustomAttachmentShareMsg();
                break;
            case 22:
                attachment = new CustomAttachConsultCallStatus();
                break;
            case 23:
                attachment = new CustomAttachAssistantReceivedMoney();
                break;
            case 24:
                attachment = new CustomAttachmentBusinessCard();
                break;
            case 25:
                attachment = new CustomAttachmentJumpToDaoYi();
                break;
            case 26:
                attachment = new CustomAttachmentConfirmOrder();
                break;
            case 27:
                attachment = new CustomAttachmentOrderAlreadyDone();
                break;
            case 28:
                attachment = new CustomAttachmentSwitchKeFuTips();
                break;
            case 29:
                // StickerAttachment keeps only category and item from data, so any other keys are
                // lost when it is resent.
                attachment = new StickerAttachment();
                break;
            case 41:
                attachment = new CustomAttachmentFilter();
                break;
            case 42:
                attachment = new CustomAttachLingxiWhichQuestion();
                break;
            case 43:
                attachment = new CustomAttachLingxiAnswerQuestion();
                break;
            case 44:
                attachment = new CustomAttachLingxiFirstQuestion();
                break;
            case 45:
                attachment = new CustomAttachLingXiJumpConfideList();
                break;
            case 100:
                attachment = new CustomAttachConsultingGuide();
                break;
            case 101:
                attachment = new CustomAttachDoctorIntroCard();
                break;
            case 102:
                attachment = new CustomAttachPayHint();
                break;
            case 103:
                attachment = new CustomAttachPaySuccessTip();
                break;
            case 104:
                attachment = new CustomAttachPayTimeOutTip();
                break;
            case 105:
                attachment = new CustomAttachPayCancelTip();
                break;
            case 106:
                attachment = new CustomAttachTimeRemaining();
                break;
            case 107:
                attachment = new CustomAttachOrderConfirmTip();
                break;
            case 108:
                attachment = new CustomAttachOrderAutoConfirmTip();
                break;
            case 109:
                attachment = new CustomAttachWantToKnow();
                break;
            case 110:
                attachment = new CustomAttachSubmitCommentsTip();
                break;
            case 111:
                attachment = new CustomAttachPayRefund();
                break;
            case 112:
                attachment = new CustomAttachPayRefundFail();
                break;
            case 113:
                attachment = new CustomAttachPayRefundSuccess();
                break;
            case 114:
                attachment = new CustomAttachModifyTimeFailTip();
                break;
            case 115:
                attachment = new CustomAttachAssessmentAppointment();
                break;
            case 116:
                attachment = new CustomAttachRecommendedConsultants();
                break;
            case 117:
                attachment = new CustomAttachAssessmentWaitingForConfirm();
                break;
            case 118:
                attachment = new CustomAttachAssessmentComplete();
                break;
            case 119:
                attachment = new CustomAttachReportComplete();
                break;
            case 120:
                attachment = new CustomAttachAssessmentConfirmSuccess();
                break;
            case 123:
                attachment = new CustomAttachConfidePaySuccess();
                break;
            case 124:
                attachment = new CustomAttachConfideOrderExpiration();
                break;
            case 125:
                attachment = new CustomAttachmentStoreInfo();
                break;
            case 130:
                attachment = new CustomAttachConfideAppointmentSuccess();
                break;
            case 134:
                attachment = new CustomAttachmentRouter();
                break;
            // Numbers with no case land here: 30 to 40, 46 to 99, 121, 122, 126 to 129, 131 to
            // 133, and anything below 1 or above 134.
            default:
                // Keeps the received number and, through fromJson below, the data, so an unknown
                // message is resent with the same type and body.
                attachment = new DefaultCustomAttachment(type);
                break;
        }
        // When data is absent fromJson skips parseData, leaving the attachment's initial data; a
        // body that failed to parse returned earlier and never gets here.
        attachment.fromJson(object.getJSONObject(KEY_DATA));
        return attachment;
    }

    /**
     * Null data leaves the data key out: packData(29, null) gives {"type":29}, which parses back
     * as a StickerAttachment with both fields null.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
