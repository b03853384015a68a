package entity

import com.welreno.dynamic.bean.AiModel

/**
 * The AI chat partners to choose from.
 */
data class AiModelList(var list: List<AiModel>? = null)
