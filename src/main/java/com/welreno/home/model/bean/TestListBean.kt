/*
 * Test list wrapper. testItemList stays null until it is filled.
 */
package com.welreno.home.model.bean

/**
 * 测试接口返回的是列表，包一层以便与其它分类一样交给 buildHomeBean
 */
class TestListBean(empty: Boolean = false) : HomeBaseBean(empty) {
    var testItemList: List<TestItem>? = null
}
