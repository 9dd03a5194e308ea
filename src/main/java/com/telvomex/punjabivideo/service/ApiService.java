/*
 * Declares the app's HTTP GET endpoints for Retrofit, which generates the implementation; each
 * method returns a Call that the caller must execute or enqueue before anything is sent. Every
 * endpoint except the three ad endpoints starts with a fixed dbname query parameter built from
 * Util.DB_NAME, and the @Query arguments are appended after it. Replies map onto the Video,
 * Category, Comment, Favourite, Setting or Ad models, onto plain String replies, or onto a raw
 * ResponseBody for the ad-seen reports. Relative paths resolve against whatever base URL the
 * calling Retrofit instance was built with.
 */
package com.telvomex.punjabivideo.service;

import com.telvomex.punjabivideo.model.Ad;
import com.telvomex.punjabivideo.model.Category;
import com.telvomex.punjabivideo.model.Comment;
import com.telvomex.punjabivideo.model.Favourite;
import com.telvomex.punjabivideo.model.Setting;
import com.telvomex.punjabivideo.model.Video;
import com.telvomex.punjabivideo.util.Util;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant that
     * can be concatenated into the annotation values below; changing Util.DB_NAME changes every
     * such path.
     */
    String name = Util.DB_NAME;

    /**
     * The path already holds a '?', so Retrofit appends userid, offset and filter with '&' after
     * dbname; offset and filter are forwarded unchanged for paging and filtering.
     */
    @GET("getHomeVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideos(
            @Query("userid") String userId,
            @Query("offset") int offset,
            @Query("filter") String filter
    );

    @GET("updateVideoError.php?dbname=" + name)
    Call<String> updateVideoError(
            @Query("reason") String reason,
            @Query("videoid") String videoId,
            @Query("userid") String userId
    );

    @GET("insertUserVideo.php?dbname=" + name)
    Call<String> insertUserVideo(
            @Query("userid") String userId,
            @Query("videoid") String videoId,
            @Query("catid") String catId
    );

    /**
     * The endpoints whose path ends in 2 (history, favourites, suggestions, set favourite) also
     * send the app's package name alongside the user id.
     */
    @GET("getHistoryVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getHistoryVideos(
            @Query("userid") String userId,
            @Query(value = "offset") int offset,
            @Query(value = "package") String packageName
    );

    @GET("getLatestVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getLatestVideos(
            @Query("offset") int offset,
            @Query("filter") String filter
    );

    @GET("getNotificationVideo.php?dbname=" + name)
    Call<Video> getNotificationVideo(
            @Query("userid") String userid
    );

    /**
     * The only call that returns a single Setting object; it sends the user id with an open count.
     */
    @GET("getSettings.php?dbname=" + name)
    Call<Setting> getSettings(
            @Query("userid") String userId,
            @Query("count") int appOpenCount
    );

    @GET("getTrendingVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getTrendingVideos(
            @Query(value = "offset") int offset,
            @Query(value = "filter") String filter
    );

    @GET("getHDVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getHDVideos(
            @Query(value = "offset") int offset
    );

    @GET("getUserId.php?dbname=" + name)
    Call<String> getUserId(
            @Query(value = "deviceid") String deviceId
    );

    @GET("updateOnServerThatUserMadeAdFree.php?dbname=" + name)
    Call<String> updateOnServerThatUserMadeAdFree(
            @Query(value = "userid") String userId
    );

    @GET("saveReview.php?dbname=" + name)
    Call<String> saveReview(
            @Query(value = "userid") String userId,
            @Query(value = "review") String review
    );

    @GET("getFavouriteVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getFavouriteVideos(
            @Query("userid") String userid,
            @Query("package") String packageName
    );

    /**
     * Unlike the list endpoints this returns one Favourite object, and the category id goes as an
     * int while the user and video ids are strings.
     */
    @GET("getSuggestedVideos2.php?dbname=" + name)
    Call<Favourite> getSuggestedVideos(
            @Query("userid") String userId,
            @Query("videoid") String videoId,
            @Query("categoryid") int categoryId,
            @Query("package") String packageName
    );

    @GET("getSearchVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getSearchVideos(
            @Query("userid") String userid,
            @Query("keyword") String keyword,
            @Query("offset") int offset
    );

    /**
     * The only endpoint with no parameters besides the fixed dbname.
     */
    @GET("getCategories.php?dbname=" + name)
    Call<ArrayList<Category>> getCategories( );

    @GET("getHomeVideosByCategoryId.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideosByCategoryId(
            @Query("offset") int offset,
            @Query("categoryid") int categoryId,
            @Query("filter") String filter
    );

    @GET("getHomeVideosBySubCategoryId.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideosBySubCategoryId(
            @Query("offset") int offset,
            @Query("subcategoryid") int subCategoryId,
            @Query("filter") String filter
    );

    /**
     * Although it changes state on the server it is still a GET; it returns the same Favourite
     * type as getSuggestedVideos.
     */
    @GET("setFavouriteVideo2.php?dbname=" + name)
    Call<Favourite> setFavouriteVideo(
            @Query("userid") String userId,
            @Query("videoid") String videoid,
            @Query("package") String packageName
    );

    @GET("getComments.php?dbname=" + name)
    Call<ArrayList<Comment>> getComments(
            @Query("userid") String userid,
            @Query("videoid") String videoId
    );

    @GET("addComment.php?dbname=" + name)
    Call<String> addComment(
            @Query("userid") String userId,
            @Query("comment") String comment,
            @Query("videoid") String videoId
    );

    /**
     * The ad endpoints carry no dbname and identify the user as uid rather than userid.
     */
    @GET("getAdsForVideoApp.php")
    Call<Ad> getAds(
            @Query(value = "uid") String uid,
            @Query(value = "package") String packageName
    );

    /**
     * The reply is kept as an unparsed ResponseBody; a caller that reads it must close the body to
     * release the connection.
     */
    @GET("updateAdsSeen.php")
    Call<ResponseBody> updateAdsSeen(
            @Query(value = "uid") String uid,
            @Query(value = "package") String packageName,
            @Query(value = "adid") String adId
    );

    /**
     * Takes the same parameters as updateAdsSeen but reports to a separate path.
     */
    @GET("updateBackAdsSeen.php")
    Call<ResponseBody> updateBackAdsSeen(
            @Query(value = "uid") String uid,
            @Query(value = "package") String packageName,
            @Query(value = "adid") String adId
    );


}
