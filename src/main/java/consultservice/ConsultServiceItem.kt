/*
 * Holds one service category and the services chosen within it. Each ConsultServiceBean pairs a
 * category id with a ProductDto, whose id, name and price are all nullable text.
 */
package consultservice

/**
 * 咨询师主页的一类服务（如文字咨询），list 为这一类里可选的服务
 */
class ConsultServiceItem {
    var name: String? = null
    var list: List<ConsultServiceBean> = emptyList()

    /**
     * 一个可选的服务：所属分类与产品
     */
    class ConsultServiceBean {
        private var catenewId: String? = null
        // Starts as an empty ProductDto, so getProductDto returns a non-null object even when
        // nothing has been filled in.
        private var productDto: ProductDto = ProductDto()

        fun getcatenewId(): String? = catenewId

        fun getProductDto(): ProductDto = productDto
    }

    class ProductDto {
        var id: String? = null
        var name: String? = null
        var price: String? = null
    }
}
