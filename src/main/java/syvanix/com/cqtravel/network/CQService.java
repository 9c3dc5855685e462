/*
 * Declares the Retrofit endpoints of the app's backend. Each method returns a Call whose body type
 * names the wrapper class the response JSON maps into. Paths are relative, so they resolve against
 * the base URL the Retrofit instance is built with. Calls typed Void expect no body back.
 */
package syvanix.com.cqtravel.network;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CQService {

  @GET("countries/chongqing_cities")
  Call<GetCityResponse> getCities();

  /**
   * Retrofit omits a null lat or lon from the query, so the server then gets no position.
   */
  @GET("sites/recommended")
  Call<GetSitesResponse> getRecommendedSites(@Query("lat") Double lat,
      @Query("lon") Double lon);

  @GET("sites/starred")
  Call<GetSitesResponse> getStarredSites();

  /**
   * Every filter is optional, and Retrofit drops the null ones. Lists repeat the key once per
   * element, e.g. levels [3, 4] becomes levels[]=3&levels[]=4, while city_ids has no brackets and
   * is sent as city_ids=1&city_ids=2.
   */
  @GET("sites")
  Call<GetSitesResponse> getSites(@Query("radius") Double radius,
        @Query("lat") Double lat,
        @Query("lon") Double lon,
        @Query("q") String query,
        @Query("sort_by") String order,
        @Query("page") Integer pageNum,
        @Query("city_ids") List<Integer> cityIds,
        @Query("levels[]") List<Integer> levels,
        @Query("ticket_labels[]") List<String> ticketTypes);

  @GET("sites/{id}")
  Call<GetSitesResponse> getSitesDetail(@Path("id") Integer id);

  @GET("toilets")
  Call<GetToiletsResponse> getToilets(@Query("type") String type, @Query("radius") Double radius,
      @Query("lat") Double lat, @Query("lon") Double lon);

  @POST("users/auth")
  Call<GetUserResponse> login(@Body LoginRequest loginReqBody);

  @GET("site_videos")
  Call<GetSiteVideosResponse> getSiteVideos(@Query("q") String query);

  @GET("orders")
  Call<GetAllOrderResponse> getAllOrders();

  @POST("orders")
  Call<OrderResponse> createOrder(@Body OrderRequest req);

  /**
   * Appends .json after the id, e.g. id 7 requests orders/7.json.
   */
  @GET("orders/{id}.json")
  Call<OrderResponse> getOrderDetail(@Path("id") Integer id);

  @DELETE("orders/{id}")
  Call<Void> deleteOrder(@Path("id") Integer id);

  @GET("travel_plans")
  Call<GetItinerariesResponse> getItineraries();

  @POST("travel_plans")
  Call<CreateItineraryResponse> createItinerary(@Body CreateItineraryRequest req);

  /**
   * id is a primitive int here, unlike the Integer ids elsewhere, so it cannot be null.
   */
  @PUT("travel_plans/{id}")
  Call<CreateItineraryResponse> updateItinerary(@Path("id") int id, @Body CreateItineraryRequest req);

  @DELETE("travel_plans/{id}")
  Call<Void> deleteItinerary(@Path("id") int id);

  @POST("users/sms_code")
  Call<GetCodeResponse> getSmsVerificationCode(@Body UserRequest req);

  @POST("sites/{siteId}/star")
  Call<Void> starSite(@Path("siteId") int siteId);

  @POST("sites/{siteId}/unstar")
  Call<Void> unstarSite(@Path("siteId") int siteId);

  @GET("coupons/welfare")
  Call<CouponResponse> getCoupons();

  @GET("coupons/user_coupons")
  Call<CouponResponse> getUserCoupons();

  /**
   * Returns the raw ResponseBody rather than a parsed wrapper, so the caller reads the charge
   * content itself.
   */
  @POST("orders/{id}/make_payment")
  Call<ResponseBody> getCharge(@Path("id") Integer orderId, @Body OrderRequest body);

  @POST("orders/{id}/payment_succeed.json")
  Call<Void> paymentUpdate(@Path("id") Integer orderId);

  @POST("orders/{id}/refund")
  Call<Void> refund(@Path("id") Integer id, @Body RefundRequest req);

  @GET("orders/{id}/check_status")
  Call<OrderResponse> checkOrderStatus(@Path("id") Integer id);

  @POST("coupons/{id}/add_coupon")
  Call<AddCouponResponse> addCoupon(@Path("id") Integer id);

  /**
   * Takes a prebuilt okhttp RequestBody, so the caller chooses the content type and encoding.
   */
  @POST("travel_assistant/query")
  Call<GetAssistantResponse> getAssitant(@Body RequestBody req);

  @POST("travel_assistant/speech_to_text")
  Call<GetAssistantResponse> speechToText(@Body RequestBody req);

  @GET("travel_assistant/welcome")
  Call<GetAssistantResponse> getWelcomeWords();

  @GET("user_contacts")
  Call<GetContractsResponse> getUserContracts();

  @POST("user_contacts")
  Call<GetContractResponse> addUserContract(@Body ContractRequest req);

  @PUT("user_contacts/{id}")
  Call<GetContractResponse> updateUserContract(@Path("id") int id, @Body ContractRequest req);

  @DELETE("user_contacts/{id}")
  Call<Void> deleteUserContract(@Path("id") int id);

  /**
   * Takes a raw RequestBody, so the caller builds the payload and its content type.
   */
  @PUT("users/{userId}")
  Call<GetUserResponse> updateUser(@Path("userId") int id, @Body RequestBody body);

  @POST("complaints")
  Call<Void> complain(@Body RequestBody body);

  @GET("complaints")
  Call<GetComplaintsResponse> getComplaints();

  /**
   * labeled_type=Ticket is hard-coded in the relative URL, so every call sends the same query.
   */
  @GET("labels?labeled_type=Ticket")
  Call<GetSiteLabelResponse> getSiteLabel();

  /**
   * pack_info_id may be null, in which case Retrofit leaves it out of the query.
   */
  @GET("sites/{id}/tickets")
  Call<GetTicketPacksResponse> getTicketPacks(@Path("id") Integer id,
      @Query("pack_info_id") Integer packInfoId);

  @GET("sub_sites/{id}")
  Call<SubSiteResp> getSubSiteInfo(@Path("id") Integer id);

  @POST("users/bind")
  Call<GetUserResponse> bind3rdPartyAccount(@Body LoginRequest loginReqBody);

}
