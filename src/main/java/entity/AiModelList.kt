package entity

import com.welreno.dynamic.bean.AiModel

/**
 * The AI home: its title, the AI chat partners to choose from (list), the one to start on
 * (selectedModelId) and the link to more to explore (suggestJumpUrl).
 */
data class AiModelList(
        val list: MutableList<AiModel>? = null,
        var homeTitle: String? = null,
        var selectedModelId: Int? = null,
        var suggestJumpUrl: String? = null
)
