package consultservice

/**
 * 咨询师主页的一类服务产品
 */
class ConsultServiceItem {
    /**
     * 一个可选的服务：所属分类与产品
     */
    class ConsultServiceBean {
        private var catenewId: String? = null
        private var productDto: ProductDto = ProductDto()

        fun getcatenewId(): String? = catenewId

        fun getProductDto(): ProductDto = productDto
    }

    class ProductDto {
        var id: String? = null
    }
}
