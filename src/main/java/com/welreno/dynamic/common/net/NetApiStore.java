/*
 * Declares Retrofit calls for the community, trend, like, expert, advert and AI chat endpoints;
 * each method describes one HTTP request and returns an RxJava Observable that emits the parsed
 * reply once subscribed. Methods taking a JsonObject or Map as @Body send JSON and carry the
 * Domain-Name:JAVA_BASE_URL header, while every @FormUrlEncoded method sends its map as form
 * fields with no Domain-Name header. Replies are wrapped in ApiResponse or ApiWrapper, except
 * fetchPhpTrendList, which is parsed straight into TrendsListBean. No state is shared between
 * calls.
 */
package com.welreno.dynamic.common.net;

import com.google.gson.JsonObject;
import com.obtenia.ydlcommon.bean.community.CommunityMember;
import com.obtenia.ydlcommon.data.http.ApiResponse;
import com.obtenia.ydlcommon.data.http.ApiWrapper;
import com.welreno.dynamic.ai.SensitiveCheckResult;
import com.welreno.dynamic.bean.AiAboutUserInfo;
import com.welreno.dynamic.bean.AiModel;
import com.welreno.tests.detail.model.TestDetail;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;


import aichat.ChatHistory;
import aichat.ChatHeart;
import entity.AiModelList;
import bean.AnswerListBean;
import bean.AnswerListResponse;
import model.Comment;
import model.CommentList;
import entity.CommunityDataBean;
import bean.ContentListResponse;
import bean.UserListBean;
import bean.PlanetListResponse;
import bean.AnswerDetail;
import bean.TopicDetailBean;
import bean.TopicListBean;
import bean.QaListResult;
import com.welreno.dynamic.model.TopicListDataBean;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.model.ZanResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import trendmodel.CommitReplyResult;
import trendmodel.ExpertInfo;
import trendmodel.FocusResult;
import trendmodel.MemberInfo;
import trendmodel.PublishTrendResult;
import trendmodel.TrendComment;
import trendmodel.TrendReplyDetail;
import trendmodel.TrendsDetail;

import zanmodel.DoctorService;
import zanmodel.SubmitZanResult;
import zanmodel.ThxHeadData;
import zanmodel.ZanList;

import xi.AdBannerBean;

import bean.VoiceListBean;
import community.Planet;
import yi.Topic;
import bean.VoiceDetailBean;

/**
 * Two methods named getTopicList are overloads told apart only by argument type: a JsonObject
 * posts to community/topic/search, a Map posts to community/topic/content. Likewise reportUser and
 * toAction share community/interaction/report, and getMyContentList and getUserContentList share
 * community/user/content, so within each pair the JSON body is the only difference between the
 * requests.
 */
public interface NetApiStore {

    /**
     * The caller builds the whole MultipartBody.Part, including its form name, filename and media
     * type; this declaration adds only the path and header, and the reply data is a String.
     */
    @Multipart
    @POST("file/upload")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<String>> uploadFile(@Part MultipartBody.Part file);
    
    /**
     *检查内容是否包含敏感词
     * @param params
     * @return
     */
    @POST("community/admin/getSensitive")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<SensitiveCheckResult>> checkSensitiveWords(@Body JsonObject params); 
    
    
    /**
     * 获取社区元数据
     */
    @GET("community/metadata")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<CommunityDataBean>> getCommunityData();

    /**
     * 根据星球获取星球详情
     * @param id
     * @return
     */
    @GET("community/planet/{planetId}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Planet>> getPlanetInfo(@Path("planetId") int id);


    /**
     * 根据星球或者话题，以及sort获取内容,
     * @param params
     * @return
     */
    @POST("community/planet/content")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<ContentListResponse>> getPlanetList(@Body Map<String, Object> params);


    /**
     * 根据星球类型获取星球
     * @return
     */
    @POST("community/planet/search")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<PlanetListResponse>> getPlanetListByCateid(@Body JsonObject params);

    /**
     * 根据话题Id获取话题详情
     * @param id
     * @return
     */
    @GET("community/topic/{topicId}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Topic>> getTopicInfo(@Path("topicId") int id);

    /**
     * 话题推荐
     * @return
     */
    @GET("community/topic/recommend")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<List<Topic>>> getTopicRecommendList(@Query("planetId") Integer planetId);

    /**
     * 搜索话题
     * @param params
     * @return
     */
    @POST("community/topic/search")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<TopicListBean>> getTopicList(@Body JsonObject params);

    /**
     * 根据话题id获取话题内容
     * @param params
     * @return
     */
    @POST("community/topic/content")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<ContentListResponse>> getTopicList(@Body Map<String, Object> params);

    /**
     * 收藏
     * @param params
     * @return
     */
    @POST("community/interaction/favorite")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Boolean>> favorite(@Body JsonObject params);

    /**
     * 取消收藏
     * @param params
     * @return
     */
    @POST("community/interaction/unfavorite")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Boolean>> unFavorite(@Body JsonObject params);

    /**
     * 屏蔽
     * @param params
     * @return
     */
    @POST("community/interaction/block")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Boolean>> block(@Body JsonObject params);

    /**
     * 取消屏蔽
     * @param params
     * @return
     */
    @POST("community/interaction/unblock")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Boolean>> unBlock(@Body JsonObject params);

    /**
     * 举报
     * @param params
     * @return
     */
    @POST("community/interaction/report")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Boolean>> reportUser(@Body JsonObject params);

    /**
     * 用户行为
     * @param params
     * @return
     */
    @POST("community/interaction/report")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Boolean>> toAction(@Body JsonObject params);

    /**
     * 删除评论
     * @param commentId
     * @return
     */
    @DELETE("community/comment/{contentId}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Boolean>> deleteComment(@Path("contentId") int commentId);

    /**
     * 删除内心声
     * @param aspirationId
     * @return
     */
    @DELETE("community/aspiration/{aspirationId}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Boolean>> deleteXinsheng(@Path("aspirationId") int aspirationId);

    /**
     * 删除问题
     * @param questionId
     * @return
     */
    @DELETE("community/question/{questionId}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Boolean>> deleteProblem(@Path("questionId") int questionId);

    /**
     * 删除答案
     * @param answerId
     * @return
     */
    @DELETE("community/question/answer/{answerId}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Boolean>> deleteAnswer(@Path("answerId") int answerId);

    /**
     * 获取我收藏的心声列表
     * @param params
     * @return
     */
    @POST("community/user/collect-aspirations")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<ContentListResponse>> getMyCollectVoiceList(@Body JsonObject params);

    /**
     * 获取我收藏的问题列表
     * @param params
     * @return
     */
    @POST("community/user/collect-questions")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<ContentListResponse>> getMyCollectQuestionList(@Body JsonObject params);

    /**
     * 获取我的内容列表
     * @param params
     * @return
     */
    @POST("community/user/content")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<ContentListResponse>> getMyContentList(@Body JsonObject params);

    /**
     * 获取我发布的内容
     * @param params
     * @return
     */
    @POST("community/user/content")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<ContentListResponse>> getUserContentList(@Body JsonObject params);

    /**
     * 获取我收藏的回答列表
     * @param params
     * @return
     */
    @POST("community/user/collect-answers")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<AnswerListResponse>> getMyCollectAnswerList(@Body JsonObject params);

    /**
     * 获取我的评论列表
     * @param params
     * @return
     */
    @POST("community/user/issue-comments")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<CommentList>> getMyCommentList(@Body JsonObject params);

    /**
     * 获取关注列表
     * @param params
     * @return
     */
    @POST("community/user/follow-members")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<UserListBean>> getUserList(@Body JsonObject params);

    /**
     * 获取回答列表
     * @param params
     * @return
     */
    @POST("community/question/answers")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<AnswerListBean>> getAnswerList(@Body JsonObject params);

    /**
     * 获取回答详情
     * @param id
     * @return
     */
    @GET("community/question/answer/{answerId}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<AnswerDetail>> getAnswerDetail(@Path("answerId") int id);

    /**
     * 获取评论列表
     * @param params
     * @return
     */
    @POST("community/comment/search")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<CommentList>> getCommentList(@Body JsonObject params);

    /**
     * 获取评论详情
     * @param id
     * @return
     */
    @GET("community/comment/{commentId}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Comment>> getCommentDetail(@Path("commentId") int id);


    /**
     * 获取内心声
     * @param params
     * @return
     */
    @POST("community/aspiration/search")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<VoiceListBean>> getVoiceList(@Body JsonObject params);

    /**
     * 问题问答搜索接口
     * @return
     */
    @POST("smart-rank/v1/search")
    @Headers({"Domain-Name:JAVA_BASE_URL", "page: synthetical_search_result_page, position: post_list"})
    Observable<ApiResponse<QaListResult>> getVoiceQAList(@Body Map<String, Object> array);

    /**
     * 获取问答列表
     * @param params
     * @return
     */
    @POST("community/question/answer/search")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<AnswerListResponse>> getQAList(@Body JsonObject params);

    /**
     * 获取问题详情
     * @param questionId
     * @return
     */
    @GET("community/question/{questionId}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<AnswerDetail>> getQuestionDetail(@Path("questionId") int questionId);

    /**
     * 获取裂变问答排行榜
     * @return
     */
    @GET("community/question/top-answer-members")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<List<CommunityMember>>> getRankingList();

    /**
     * 获取裂变问答推荐问题
     * @return
     */
    @GET("community/question/recommend")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<List<AnswerDetail>>> getRecommendQuestionList();

    /**
     * 获取心声详情
     * @param id
     * @return
     */
    @GET("community/aspiration/{aspirationId}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<VoiceDetailBean>> getVoiceDetail(@Path("aspirationId") int id);


    /**
     * 根据星球获取内心声，语音问答接口
     * @return
     */
    @GET("community/planet/recommend")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<List<Planet>>> getVoiceQList();

    /**
     * 获取二级分类列表
     * @return
     */
    @GET("community/planet/recommend?type=3")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<List<Planet>>> getVoiceQListCategory();


    /**
     * 发布心声
     * @param params
     * @return
     */
    @POST("community/aspiration/post")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Object>> publishVoiceList(@Body JsonObject params);

    /**
     * 发布问题
     * @param params
     * @return
     */
    @POST("community/question/post")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Object>> postAnswer(@Body JsonObject params);

    /**
     * 评论
     * @param params
     * @return
     */
    @POST("community/comment/post")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Comment>> publishComment(@Body JsonObject params);

    /******************以上是社区相关接口*****************/

    @FormUrlEncoded
    @POST("ceshi/detail")
    Observable<ApiResponse<TestDetail>> fetchTestDetail(@FieldMap Map<String, String> params);

    /**
     * 发布回答
     * @param params
     * @return
     */
    @POST("community/question/reply")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<Object>> replyQuestion(@Body Map<String, Object> params);

    /**
     * 问题广场专家接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("sq-active/active-list")
    Observable<TrendsListBean> fetchPhpTrendList(@FieldMap Map<String, String> params);

    /**
     * 获取广场标签列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("sq-active/topic-list")
    Observable<ApiResponse<TopicListDataBean>> fetchTopicList(@FieldMap Map<String, String> params);

    /**
     * 获取问题详情
     *
     * @param params
     * @return
     */
    @GET("ask/detail-old")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiWrapper<TrendsDetail>> fetchTrendsDetailInfo(@QueryMap Map<String, String> params);

    /**
     * 获取回答列表
     *
     * @param params
     * @return
     */
    @GET("ask/list-old")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiWrapper<TrendsListBean>> fetchTrendList(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("sq-active/active-comments")
    Observable<ApiResponse<List<TrendComment>>> fetchTrendsComments(@FieldMap Map<String, String> params);

    /**
     * Uses the same form style as getUserTrend below, which posts to sq-active/person-active; this
     * one posts to sq-active/person and parses MemberInfo.
     */
    @FormUrlEncoded
    @POST("sq-active/person")
    Observable<ApiResponse<MemberInfo>> getMemberInfo(@FieldMap Map<String, String> params);

    /**
     * The data is a bare list of TrendsListBean.Trend, not the paged TrendsListBean that
     * fetchPhpTrendList returns.
     */
    @FormUrlEncoded
    @POST("sq-active/person-active")
    Observable<ApiResponse<List<TrendsListBean.Trend>>> getUserTrend(@FieldMap Map<String, String> params);

    /**
     * Form-encoded like its neighbours, so every map value must already be a string, with numeric
     * ids converted before the call; the reply is parsed into FocusResult.
     */
    @FormUrlEncoded
    @POST("sq-active/focus")
    Observable<ApiResponse<FocusResult>> focus(@FieldMap Map<String, String> map);

    /**
     * This is not the endpoint that reportUser and toAction use: it posts form fields to
     * ask/report with no Domain-Name header, while those post JSON to
     * community/interaction/report.
     */
    @FormUrlEncoded
    @POST("ask/report")
    Observable<ApiResponse<Object>> reportWorry(@FieldMap Map<String, String> params);

    /**
     * ApiResponse is used raw here, so no data type reaches the converter and the compiler gives
     * no type check; callers must cast the data themselves.
     */
    @FormUrlEncoded
    @POST("ask/report-reason")
    Observable<ApiResponse> getReportReason(@FieldMap Map<String, String> params);

    /**
     * This posts to ask/zan-act and returns SubmitZanResult. It is not interchangeable with
     * zanAction, which posts to sq-active/zan and returns ZanResult.
     */
    @FormUrlEncoded
    @POST("ask/zan-act")
    Observable<ApiResponse<SubmitZanResult>> submitZan(@FieldMap Map<String, String> params);

    /**
     * Posts to ask/zan, a different path from submitZan (ask/zan-act), getZanList (ask/zan-list)
     * and zanAction (sq-active/zan); the reply is parsed into ThxHeadData.
     */
    @FormUrlEncoded
    @POST("ask/zan")
    Observable<ApiResponse<ThxHeadData>> getThxHeadData(@FieldMap Map<String, String> params);

    /**
     * Sends form fields to doctor/get-service without a Domain-Name header, unlike
     * getPersonalChat, which reaches doctor/personalChat through a GET query with the
     * JAVA_BASE_URL header.
     */
    @FormUrlEncoded
    @POST("doctor/get-service")
    Observable<ApiResponse<DoctorService>> getService(@FieldMap Map<String, String> params);

    /**
     * Posts to ask/zan-list and parses a ZanList; no fields are declared, so the form map must
     * carry whatever the request needs.
     */
    @FormUrlEncoded
    @POST("ask/zan-list")
    Observable<ApiResponse<ZanList>> getZanList(@FieldMap Map<String, String> params);

    /**
     * ZanResult comes from com.welreno.dynamic.model, not from the zanmodel package that holds
     * SubmitZanResult, ThxHeadData and ZanList.
     */
    @FormUrlEncoded
    @POST("sq-active/zan")
    Observable<ApiResponse<ZanResult>> zanAction(@FieldMap Map<String, String> params);

    /**
     * This form post to consult/get-expert is parsed into ExpertInfo, the same type that
     * getPersonalChat returns from its GET, so both replies are read through one class.
     */
    @FormUrlEncoded
    @POST("consult/get-expert")
    Observable<ApiResponse<ExpertInfo>> getExpert(@FieldMap Map<String, String> map);

    /**
     * Pairs with rmBlack below: both send form fields under consult and return untyped Object
     * data. They are separate from block and unBlock, which post JSON to community/interaction.
     */
    @FormUrlEncoded
    @POST("consult/set-black")
    Observable<ApiResponse<Object>> setBlackCall(@FieldMap Map<String, String> map);

    /**
     * Counterpart of setBlackCall at consult/rm-black, using the same form-field style and the
     * same untyped Object data.
     */
    @FormUrlEncoded
    @POST("consult/rm-black")
    Observable<ApiResponse<Object>> rmBlack(@FieldMap Map<String, String> map);

    /**
     * Form post to sq-active/remove with untyped data; no id appears in the path, so the map alone
     * identifies the target, unlike the community DELETE methods that put the id in the path.
     */
    @FormUrlEncoded
    @POST("sq-active/remove")
    Observable<ApiResponse<Object>> removeTrendsReply(@FieldMap Map<String, String> params);

    /**
     * Each PartMap key becomes a part name and its RequestBody the part content with that body's
     * own media type, so plain text fields must also be wrapped in RequestBody, and Retrofit
     * throws on a null key or value. Besides uploadFile, this is the only multipart call, and it
     * parses PublishTrendResult.
     */
    @Multipart
    @POST("sq-active/publish")
    Observable<ApiResponse<PublishTrendResult>> publishTrend(@PartMap Map<String, RequestBody> params);

    /**
     * Form post to sq-active/reply-detail parsed into TrendReplyDetail; commitOrReply below posts
     * to the sibling sq-active/reply path.
     */
    @FormUrlEncoded
    @POST("sq-active/reply-detail")
    Observable<ApiResponse<TrendReplyDetail>> trendsReplyInfo(@FieldMap Map<String, String> params);

    /**
     * Form post to sq-active/reply parsed into CommitReplyResult; unlike publishComment, which
     * posts JSON to community/comment/post and returns a Comment, this call carries no Domain-Name
     * header.
     */
    @FormUrlEncoded
    @POST("sq-active/reply")
    Observable<ApiResponse<CommitReplyResult>> commitOrReply(@FieldMap Map<String, String> params);

    //统计
    @FormUrlEncoded
    @POST("sq-active/visit-counter")
    Observable<ApiResponse<Object>> visitCounter(@FieldMap Map<String, String> params);


    /**
     * 获取广告主页
     *
     * @param positions
     * @param source
     * @return
     */
    @GET("campaign/touch/ssp/v1/advs/banners/availables")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<AdBannerBean>> getAvailables(@Query("postions") String positions, @Query("part") String source);

    /**
     * Form post to site/focus-click-counter with untyped Object data; like visitCounter above, it
     * sends no Domain-Name header, while getAvailables, which fetches the banners, sends
     * JAVA_BASE_URL.
     */
    @FormUrlEncoded
    @POST("site/focus-click-counter")
    Observable<ApiResponse<Object>> adClickCount(@FieldMap Map<String, String> params);

    /**
     * 获取AI对话相关信息
     * @param params
     * @return
     */
    @POST("aiChat/user/getUserInfo")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<AiAboutUserInfo>> getAiAboutUserInfo(@Body JsonObject params);

    /**
     * 获取对应的AI模型
     * @param params
     * @return
     */
    @POST("aiChat/model/getAiModel")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<AiModel>> getAiModel(@Body JsonObject params);

    /**
     * 获取AI模型列表
     */
    @POST("aiChat/model/getAiModelList")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<AiModelList>> getAiModelList(@Body JsonObject params);

    /**
     * AI 心跳时间上报
     * @param params
     * @return
     */
    @POST("aiChat/aiChatTimeHeartbeat")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<ChatHeart>> aiChatHeart(@Body Map<String,Object> params);

    /**
     * aichat分享任务
     * @param params
     * @return
     */
    @POST("aiChat/task/aiChatShareAction")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<AiAboutUserInfo>> AiChatShareTask(@Body Map<String,String> params);

    /**
     * 获取某人的基础信息
     */
    @GET("community/user/{uid}")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<CommunityMember>> getCommunityUserInfo(@Path("uid") int uid);

    /**
     * 获取AIChat的历史信息
     *
     * @param params
     * @return
     */
    @POST("aichat/auth/v1/history")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<List<ChatHistory>>> getAIChatHistory(@Body Map<String,Object> params);

    /**
     * 获取用户个人回答权
     *
     * @return
     */
    @GET("doctor/personalChat")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiResponse<ExpertInfo>> getPersonalChat(@Query("doctorUid") String doctorUid);

    /**
     * 获取是否是专家
     * @param uid
     * @return
     */
    @GET("user/userType")
    @Headers("Domain-Name:JAVA_BASE_URL")
    Observable<ApiWrapper<String>> getUserType(@Query("targetUid") String uid);

    /**
     * The url argument replaces the path, and Retrofit resolves it against the base address, so an
     * absolute url overrides the base and any query string must already be part of it. The header
     * array adds Content-Type:application/json next to Domain-Name.
     */
    @GET
    @Headers({"Domain-Name:JAVA_BASE_URL", "Content-Type:application/json"})
    Observable<ApiResponse<TopicDetailBean>> getTopicDetail(@Url String url);
}
