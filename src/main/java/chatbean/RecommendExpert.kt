package chatbean

/**
 * 相似的推荐咨询师
 */
class RecommendExpert
