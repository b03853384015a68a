package v8

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of a live's course catalogue (title, chapter or section); its item type picks the layout.
 */
interface RecommendItem : MultiItemEntity
