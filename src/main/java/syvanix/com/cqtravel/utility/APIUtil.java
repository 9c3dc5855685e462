/*
 * Gives the app one shared gateway to its backend over Retrofit, plus a second Retrofit for the
 * WeChat token exchange. init must run before any request method, and wechatServerAddress must be
 * set before init, because every request method uses cqService or wechatService and init creates
 * both. Each request method builds its query arguments or body and enqueues the call
 * asynchronously. It hands the outcome to a BaseCallback or WechatCallback built from channel and
 * source, so results arrive through those callbacks rather than as return values. The image URL
 * helpers only build strings and need no init.
 */
package syvanix.com.cqtravel.utility;

import syvanix.com.cqtravel.model.Contract;
import syvanix.com.cqtravel.model.Identity;
import syvanix.com.cqtravel.model.Itinerary;
import syvanix.com.cqtravel.model.User;
import syvanix.com.cqtravel.network.APIError;
import syvanix.com.cqtravel.network.BaseCallback;
import syvanix.com.cqtravel.network.CQService;
import syvanix.com.cqtravel.network.ContractRequest;
import syvanix.com.cqtravel.network.CreateItineraryRequest;
import syvanix.com.cqtravel.network.CreateItineraryResponse;
import syvanix.com.cqtravel.network.CreateOrderRequest;
import syvanix.com.cqtravel.network.GetAssistantResponse;
import syvanix.com.cqtravel.network.GetCodeResponse;
import syvanix.com.cqtravel.network.GetComplaintsResponse;
import syvanix.com.cqtravel.network.GetItinerariesResponse;
import syvanix.com.cqtravel.network.GetSiteVideosResponse;
import syvanix.com.cqtravel.network.GetSitesResponse;
import syvanix.com.cqtravel.network.GetToiletsResponse;
import syvanix.com.cqtravel.network.GetUserResponse;
import syvanix.com.cqtravel.network.LoginRequest;
import syvanix.com.cqtravel.network.OrderRequest;
import syvanix.com.cqtravel.network.RefundRequest;
import syvanix.com.cqtravel.network.UserRequest;
import syvanix.com.cqtravel.network.WechatAPIError;
import syvanix.com.cqtravel.network.WechatCallback;
import syvanix.com.cqtravel.network.WechatLoginResponse;
import syvanix.com.cqtravel.network.WechatService;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIUtil {

	/**
	 * Created eagerly when the class loads; with the private constructor below, this is the only
	 * instance, reached through getInstance.
	 */
	private static final APIUtil ourInstance = new APIUtil();
	private CQService cqService;
	/**
	 * Built by init from the backend Retrofit, so error bodies are parsed with the same Gson setup
	 * as normal responses; null until init runs, and replaceable through the setter.
	 */
	private Converter<ResponseBody, APIError> errorConverter;
	/**
	 * Built by init from the WeChat Retrofit rather than the backend one, so WeChat error bodies
	 * are parsed separately from backend errors.
	 */
	private Converter<ResponseBody, WechatAPIError> wechatAPIErrorConverter;

	private WechatService wechatService;

	/**
	 * WeChat's server address, a setting (R.string.wechat_server_address) given before init.
	 */
	public static String wechatServerAddress;

	public Converter<ResponseBody, WechatAPIError> getWechatAPIErrorConverter() {
		return wechatAPIErrorConverter;
	}

	private APIUtil() {
	}

	public static APIUtil getInstance() {
		return ourInstance;
	}

	public Converter<ResponseBody, APIError> getErrorConverter() {
		return errorConverter;
	}

	public void setErrorConverter(Converter<ResponseBody, APIError> errorConverter) {
		this.errorConverter = errorConverter;
	}

	/**
	 * Calling init again replaces both services and both converters with new ones; deviceId is
	 * captured by the interceptor and sent unchanged on every backend request.
	 */
	public void init(final String serverAddress, final String deviceId, boolean isDebug) {

		HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
		interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
		OkHttpClient.Builder builder = new OkHttpClient.Builder()
				.addInterceptor(new Interceptor() {
					@Override
					public Response intercept(Chain chain) throws IOException {
						// The interceptor runs for every backend request, so these fixed headers
						// and the client id are attached to all calls made through cqService.
						Request.Builder builder = chain.request()
								.newBuilder()
								.addHeader("X-APP-KEY",
										"YOUR_APP_KEY")
								.addHeader("Accept", "application/json")
								.addHeader("X-CLIENT-ID", deviceId);
						// The token and user id are read from DataUtil on each request, not at
						// init, so logging in or out takes effect on the next call; each header is
						// left out while its value is null.
						if (DataUtil.getInstance().getAccessToken() != null) {
							builder.addHeader("X-ACCESS-TOKEN",
									DataUtil.getInstance().getAccessToken());
						}

						if (DataUtil.getInstance().getUserId() != null) {
							// Concatenating with an empty string turns the id into text, e.g. an
							// id of 42 is sent as "42".
							builder.addHeader("X-USER-ID", "" + DataUtil.getInstance().getUserId());
						}

						return chain.proceed(builder.build());
					}
				})
				.connectTimeout(60, TimeUnit.SECONDS)
				.readTimeout(60, TimeUnit.SECONDS);

		// The logging interceptor is added after the header interceptor, so at BODY level it logs
		// full request and response bodies together with the headers added above; it is only
		// installed when isDebug is true.
		if (isDebug) {
			builder.addInterceptor(interceptor);
		}

		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(serverAddress)
				.client(builder.build())
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		cqService = retrofit.create(CQService.class);
		// An empty annotation array is enough here because Retrofit chooses the converter from the
		// APIError type, which resolves to the Gson converter registered above.
		errorConverter = retrofit.responseBodyConverter(APIError.class, new Annotation[0]);

		// No client is set on this builder, so WeChat calls use a default OkHttp client without
		// the app headers or the 60-second timeouts.
		Retrofit wechatRetrofit = new Retrofit.Builder()
				.baseUrl(wechatServerAddress)
				.addConverterFactory(GsonConverterFactory.create())
				.build();
		wechatService = wechatRetrofit.create(WechatService.class);
		wechatAPIErrorConverter = wechatRetrofit.responseBodyConverter(WechatAPIError.class, new Annotation[0]);
	}

	public void getAllSites(int channel, String source) {
		// All nine arguments are null here; searchSites calls the same method with keyword, sort,
		// position and filter lists filled in.
		Call<GetSitesResponse> call = cqService.getSites(null, null, null, null, null, null, null, null, null);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void getNearByToilets(int channel, String source, double lat, double lon) {
		// Only the position varies; the first two arguments are always "general" and 0.5, and
		// latitude comes before longitude.
		Call<GetToiletsResponse> call = cqService.getToilets("general", 0.5, lat, lon);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void getAllSiteVideos(int channel, String source) {
		// A null keyword asks for the unfiltered list; searchSiteVideos passes the user's keyword
		// through the same call.
		Call<GetSiteVideosResponse> call = cqService.getSiteVideos(null);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void searchSiteVideos(int channel, String source, String keyword) {
		Call<GetSiteVideosResponse> call = cqService.getSiteVideos(keyword);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void getSmsVerificationCode(int channel, String source, String phoneNumber) {
		UserRequest request = new UserRequest();
		// The body nests a User that has only its phone number set.
		request.setUser(new User());
		request.getUser().setPhone_number(phoneNumber);

		Call<GetCodeResponse> call = cqService.getSmsVerificationCode(request);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void loginWithPhoneNumber(int channel, String source, String phoneNumber, String smsCode) {
		LoginRequest request = new LoginRequest();
		request.setUser(new Identity());
		// Phone login and WeChat login share the same login endpoint and Identity shape; here
		// provider is "phone_number", uid is the phone number and token is the SMS code.
		request.getUser().setProvider("phone_number");
		request.getUser().setUid(phoneNumber);
		request.getUser().setToken(smsCode);

		Call<GetUserResponse> call = cqService.login(request);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void getWelcomeWords(int channel, String source) {
		Call<GetAssistantResponse> call = cqService.getWelcomeWords();
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void getAssistant(int channel, String source, String text, File audio, Float lat, Float lon) {
		// Each of the four parts is optional, but at least one argument must be non-null, because
		// OkHttp's MultipartBody.Builder.build throws IllegalStateException when no part was
		// added.
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

		if (text != null) {
			builder.addFormDataPart("query[text]", text);
		}
		if (audio != null) {
			builder.addFormDataPart("query[audio_file]", audio.getName(), RequestBody.create(MediaType.parse("image/jpeg"), audio));
		}
		if (lat != null) {
			// The boxed Float is sent as text, e.g. 29.5f becomes "29.5".
			builder.addFormDataPart("query[lat]", "" + lat);
		}
		if (lon != null) {
			builder.addFormDataPart("query[lon]", "" + lon);
		}
		Call<GetAssistantResponse> call = cqService.getAssitant(builder.build());
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void complain(int channel, String source, String content, List<File> files) {
		// The same rule applies here: if content is null and files is null or empty, the builder
		// has no parts and build throws.
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

		if (content != null) {
			builder.addFormDataPart("complaint[content]", content);
		}
		if (files != null) {
			for (int i = 0; i < files.size(); i++) {
				RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), files.get(i));
				// Every file is sent as a separate part under the same "complaint[images][]" name,
				// carrying the file's own name as the upload filename.
				builder.addFormDataPart("complaint[images][]", files.get(i).getName(), fileBody);
			}
		}
		Call<Void> call = cqService.complain(builder.build());
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void uploadAvatar(int channel, String source, File file) {
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		// The uploaded part is always named "avatar.jpg", whatever the local file is called.
		RequestBody avatarBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
		builder.addFormDataPart("user[avatar]", "avatar.jpg", avatarBody);

		// DataUtil must hold a current user, because its id selects which user is updated;
		// updateNickname reads the id through getUserId instead.
		Call<GetUserResponse> call = cqService.updateUser(DataUtil.getInstance().getCurrentUser().getId(), builder.build());
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void updateNickname(int channel, String source, String nickname) {
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		builder.addFormDataPart("user[nickname]", nickname);
		Call<GetUserResponse> call = cqService.updateUser(DataUtil.getInstance().getUserId(), builder.build());
		call.enqueue(new BaseCallback<>(channel, source));
	}

	/**
	 * lat and lon are boxed Doubles and are passed through as they are, so either may be null.
	 */
	public void getRecommendedSites(int channel, String source, Double lat, Double lon) {
		Call<GetSitesResponse> call = cqService.getRecommendedSites(lat, lon);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void starSite(int channel, String source, int siteId) {
		Call<Void> call = cqService.starSite(siteId);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void unstarSite(int channel, String source, int siteId) {
		Call<Void> call = cqService.unstarSite(siteId);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void getStarredSites(int channel, String source) {
		Call<GetSitesResponse> call = cqService.getStarredSites();
		call.enqueue(new BaseCallback<>(channel, source));
	}

	/**
	 * A resize instruction is appended as a query string, e.g. url "img.png" with a width limit of
	 * 300 becomes "img.png?x-oss-process=image/resize,w_300,limit_0"; with the height flag it
	 * becomes "h_300".
	 */
	private String getImageUrl(String url, boolean isWidthLimit, int limit) {
		String prefix = "?x-oss-process=image/resize,";
		String postfix = ",limit_0";

		return isWidthLimit ? url + prefix + "w_" + limit + postfix : url + prefix + "h_" + limit + postfix;
	}

	/**
	 * This variant limits the shortest edge, e.g. a limit of 200 gives
	 * "img.png?x-oss-process=image/resize,s_200,limit_0".
	 */
	private String getImageUrl(String url, int shortestEdgeLimit) {
		String prefix = "?x-oss-process=image/resize,";
		String postfix = ",limit_0";

		return url + prefix + "s_" + shortestEdgeLimit + postfix;
	}

	public String getImageUrlWithWidthLimit(String url, int limit) {
		return getImageUrl(url, true, limit);
	}

	public String getImageUrlWithHeightLimit(String url, int limit) {
		return getImageUrl(url, false, limit);
	}

	public String getImageUrlWithShortestEdgeLimit(String url, int limit) {
		return getImageUrl(url, limit);
	}

	public void searchSites(int channel, String source, String keyword, String sortBy, List<Integer> cityIds, List<String> labels,
	                        List<Integer> levels) {
		Double[] d;
		// Position is sent only when sorting by "distance". Any other sortBy value, including
		// null, sends null for both coordinates. d must have at least two elements, since indexes
		// 0 and 1 are read below.
		if ("distance".equals(sortBy)) {
			d = PositionUtil.getInstance().locationForSitesAPI();
		} else {
			d = new Double[]{null, null};
		}
		// The argument positions match getAllSites; the first and sixth arguments stay null in
		// both methods.
		Call<GetSitesResponse> call = cqService.getSites(null, d[0], d[1], keyword, sortBy, null, cityIds, levels, labels);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void getComplaints(int channel, String source) {
		Call<GetComplaintsResponse> call = cqService.getComplaints();
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void speechToText(int channel, String source, File audioFile) {
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

		builder.addFormDataPart("query[audio_file]", audioFile.getName(), RequestBody.create(MediaType.parse("image/jpeg"), audioFile));

		Call<GetAssistantResponse> call = cqService.speechToText(builder.build());
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void getWechatAccessToken(int channel, String source, String code) {
		// The code is exchanged using grant type "authorization_code", and the result goes to a
		// WechatCallback rather than a BaseCallback.
		Call<WechatLoginResponse> call = wechatService.getAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code");
		call.enqueue(new WechatCallback<>(channel, source));
	}

	public void bindWechatAccount(int channel, String source, String openId, String accessToken) {
		LoginRequest request = new LoginRequest();
		request.setUser(new Identity());
		// This builds the same Identity as loginWithWechat; the two methods differ only in calling
		// bind3rdPartyAccount instead of login.
		request.getUser().setProvider("wechat");
		request.getUser().setUid(openId);
		request.getUser().setToken(accessToken);

		Call<GetUserResponse> call = cqService.bind3rdPartyAccount(request);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void loginWithWechat(int channel, String source, String openId, String accessToken) {
		LoginRequest request = new LoginRequest();
		request.setUser(new Identity());
		request.getUser().setProvider("wechat");
		request.getUser().setUid(openId);
		request.getUser().setToken(accessToken);

		Call<GetUserResponse> call = cqService.login(request);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	/**
	 * The start and end times are passed through as strings without any parsing or checking.
	 */
	public void createItinerary(int channel, String source, String name, String start_time, String end_time) {
		CreateItineraryRequest request = new CreateItineraryRequest();
		request.travel_plan = new Itinerary();
		request.travel_plan.name = name;
		request.travel_plan.start_time = start_time;
		request.travel_plan.end_time = end_time;

		Call<CreateItineraryResponse> call = cqService.createItinerary(request);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void getItineraries(int channel, String source) {
		Call<GetItinerariesResponse> call = cqService.getItineraries();
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void deleteItinerary(int channel, String source, int id) {
		Call<Void> call = cqService.deleteItinerary(id);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	public void updateItinerary(int channel, String source, Itinerary itinerary) {
		CreateItineraryRequest request = new CreateItineraryRequest();
		request.travel_plan = itinerary;

		// itinerary must be non-null: its id selects the record to update, and the same object is
		// sent as the body.
		Call<CreateItineraryResponse> call = cqService.updateItinerary(itinerary.id, request);
		call.enqueue(new BaseCallback<>(channel, source));
	}

	/**
	 * Unlike most methods here, the contract methods take channel and source after their data
	 * arguments.
	 */
	public void addUserContract(Contract contract, int channel, String source) {
		ContractRequest request = new ContractRequest();
		request.user_contact = contract;

		cqService.addUserContract(request).enqueue(new BaseCallback<>(channel, source));
	}

	public void updateUserContract(Contract contract, int channel, String source) {
		ContractRequest request = new ContractRequest();
		request.user_contact = contract;

		cqService.updateUserContract(contract.id, request).enqueue(new BaseCallback<>(channel, source));
	}

	public void delteUserContract(int id, int channel, String source) {
		cqService.deleteUserContract(id).enqueue(new BaseCallback<>(channel, source));
	}

	public void getUserContracts(int channel, String source) {
		cqService.getUserContracts().enqueue(new BaseCallback<>(channel, source));
	}

	/**
	 * Both ids are boxed Integers and are forwarded as they are, so either may be null.
	 */
	public void getTicketPacks(Integer id, Integer packInfoId, int channel, String source) {
		cqService.getTicketPacks(id, packInfoId).enqueue(new BaseCallback<>(channel, source));
	}

	public void createOrder(int channel, String source, CreateOrderRequest request) {
		// The caller's request is wrapped as the order field of an OrderRequest envelope.
		OrderRequest<CreateOrderRequest> requesta = new OrderRequest<CreateOrderRequest>();
		requesta.order = request;
		cqService.createOrder(requesta).enqueue(new BaseCallback<>(channel, source));
	}

	public void getCharge(int channel, String source, Integer orderId, String payChannel) {
		// The pay channel is sent as a one-entry map, channel to payChannel, placed in the same
		// OrderRequest envelope that createOrder uses.
		OrderRequest<HashMap<String, String>> requesta = new OrderRequest<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("channel", payChannel);
		requesta.order = map;

		cqService.getCharge(orderId, requesta).enqueue(new BaseCallback<>(channel, source));
	}

	public void paymentUpdate(int channel, String source, Integer orderId) {
		cqService.paymentUpdate(orderId).enqueue(new BaseCallback<>(channel, source));
	}

	public void getOrderDetail(int channel, String source, Integer orderId) {
		cqService.getOrderDetail(orderId).enqueue(new BaseCallback<>(channel, source));
	}

	public void getAllOrders(int channel, String source) {
		cqService.getAllOrders().enqueue(new BaseCallback<>(channel, source));
	}

	public void getUserCoupons(int channel, String source) {
		cqService.getUserCoupons().enqueue(new BaseCallback<>(channel, source));
	}

	public void refund(int channel, String source, Integer orderId, String desc) {
		RefundRequest refundRequest = new RefundRequest();
		// The description is nested inside a Refund object, which becomes the order field of the
		// request body.
		RefundRequest.Refund refund = new RefundRequest.Refund();
		refund.refund_description = desc;
		refundRequest.order = refund;
		cqService.refund(orderId, refundRequest).enqueue(new BaseCallback<>(channel, source));
	}

	public void getCoupons(int channel, String source) {
		cqService.getCoupons().enqueue(new BaseCallback<>(channel, source));
	}

	public void addCoupon(int channel, String source, Integer id) {
		cqService.addCoupon(id).enqueue(new BaseCallback<>(channel, source));
	}

	public void getSubSiteInfo(int channel, String source, Integer id) {
		cqService.getSubSiteInfo(id).enqueue(new BaseCallback<>(channel, source));

	}

	public void getCities(int channel, String source) {
		cqService.getCities().enqueue(new BaseCallback<>(channel, source));
	}

	public void getSiteLabel(int channel, String source) {
		cqService.getSiteLabel().enqueue(new BaseCallback<>(channel, source));
	}

	public void getSiteDetail(int channel, String source, int id) {
		cqService.getSitesDetail(id).enqueue(new BaseCallback<>(channel, source));
	}

	public void deleteOrder(int channel, String source, Integer orderId) {
		cqService.deleteOrder(orderId).enqueue(new BaseCallback<>(channel, source));
	}
}
