/*
 * Maps locale codes such as "en_US" to a display name and resolves a code string back to its
 * constant; a null, empty or unrecognised code falls back to ZH_CN, simplified Chinese.
 */
package com.obtenia.ydlcommon.enums;

/**
 * 语言国际化枚举
 * Language internationalization enum class
 */
public enum LanguageEnum {

    ZH_CN("zh_CN", "简体中文"),
    ZH_TW("zh_TW", "繁体中文"),
    EN_US("en_US", "英语(美国)"),
    JA_JP("ja_JP", "日语"),
    KO_KR("ko_KR", "韩语"),
    FR_FR("fr_FR", "法语"),
    DE_DE("de_DE", "德语"),
    ES_ES("es_ES", "西班牙语"),
    RU_RU("ru_RU", "俄语"),
    PT_BR("pt_BR", "葡萄牙语(巴西)");

    private String code;
    private String name;

    private LanguageEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 通过code获取语言国际化枚举类
     * Get language internationalization enumeration class by code
     */
    public static LanguageEnum getByCode(String code) {
        if (code == null || code.isEmpty()) {
            return ZH_CN;
        }
        for (LanguageEnum data : values()) {
            // The match ignores case, so "EN_us" resolves to EN_US, and constants are checked in
            // declaration order.
            if (data.getCode().equalsIgnoreCase(code)) {
                return data;
            }
        }
        return ZH_CN; // 默认返回简体中文
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
