/*
 * Keeps the app's shared data in one eagerly created instance: the site lists, starred sites, site
 * videos, signed-in user, assistant messages, locale, device id and a few one-time UI flags. init
 * must run first, because it initialises Paper and loads each cached value into the fields.
 * Setters replace the in-memory value and write it back to the Paper book under its key. The user
 * and list setters also post a MainEvent on the default EventBus so screens can refresh. Star
 * flags on the site lists are kept in line with starredSites by matching site ids.
 */
package syvanix.com.cqtravel.utility;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.SPUtils;

import syvanix.com.cqtravel.event.MainEvent;
import syvanix.com.cqtravel.model.Image;
import syvanix.com.cqtravel.model.Price;
import syvanix.com.cqtravel.model.Site;
import syvanix.com.cqtravel.model.SiteVideo;
import syvanix.com.cqtravel.model.TravelAssistant;
import syvanix.com.cqtravel.model.User;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class DataUtil {
	private static final DataUtil ourInstance = new DataUtil();
	private static final String ASSISTANT_KEY = "ASSISTANT_KEY";
	private static final String CURRENT_USER_KEY = "CURRENT_USER_KEY";
	private static final String ALL_SITE_VIDEOS_KEY = "ALL_SITE_VIDEOS_KEY";
	private static final String RECOMMENDED_SITES_KEY = "RECOMMENDED_SITES_KEY";
	private static final String ALL_SITES_KEY = "ALL_SITES_KEY";
	private static final String DEVICE_ID_KEY = "DEVICE_ID_KEY";
	private static final String INIT_KEY = "INIT_KEY2";
	private static final String SHOW_GUIDE_KEY = "SHOW_GUIDE_KEY";
	private static final String STARRED_SITES_KEY = "STARRED_SITES_KEY";
	private static final String LOCALE_KEY = "LOCALE_KEY";
	private static final String PRICE_LIST_KEY = "PRICE_LIST_KEY";
	private static final String SHOW_REGISTER_KEY = "SHOW_REGISTER_KEY";
	private List<SiteVideo> allSiteVideos;
	private List<Site> recommendedSites;
	private List<Site> allSites;
	private List<TravelAssistant> iMessages;
	private User currentUser;
	private List<Price> priceList;
	private String deviceId;
	private boolean showGuide = true;
	private String locale;
	private List<Site> starredSites;

	private final String DRAG_DIALOG_IS_SHOWED = "DRAG_DIALOG_IS_SHOWED";

	/**
	 * These four flags start false and only the matching setters set them true; init leaves them
	 * false even when it reads cached lists from Paper, so they show whether a setter has supplied
	 * the list since the process started.
	 */
	private boolean allSitesLoaded = false;
	private boolean allSiteVideosLoaded = false;
	private boolean starredSitesLoaded = false;
	private boolean recommendedSitesLoaded = false;

	private DataUtil() {
	}

	public static DataUtil getInstance() {
		return ourInstance;
	}

	public boolean isShowGuide() {
		return showGuide;
	}

	/**
	 * Persisted at once; init reads it back with true as the default when nothing was stored.
	 */
	public void setShowGuide(boolean showGuide) {
		this.showGuide = showGuide;
		Paper.book().write(SHOW_GUIDE_KEY, showGuide);
	}

	public boolean isAllSiteVideosLoaded() {
		return allSiteVideosLoaded;
	}

	public boolean isStarredSitesLoaded() {
		return starredSitesLoaded;
	}

	public boolean isRecommendedSitesLoaded() {
		return recommendedSitesLoaded;
	}

	public boolean isAllSitesLoaded() {
		return allSitesLoaded;
	}

	public String getLocale() {
		return locale;
	}

	/**
	 * Only stores the code in memory and in Paper; nothing here applies it to resources or posts
	 * an event.
	 */
	public void setLocale(String locale) {
		this.locale = locale;
		Paper.book().write(LOCALE_KEY, locale);
	}


	public List<Site> getStarredSites() {
		return starredSites;
	}

	/**
	 * Flags every given site as starred, then recomputes the flags on allSites and
	 * recommendedSites from the new list's ids and persists the lists. Unlike the other list
	 * setters it posts no event.
	 */
	public void setStarredSites(List<Site> starredSites) {
		starredSitesLoaded = true;
		this.starredSites = starredSites;

		for (Site site : starredSites) {
			site.setStarred(true);
		}

		updateAllSitesStarStatus();
		updateRecommendedSitesStarStatus();

		Paper.book().write(STARRED_SITES_KEY, starredSites);
	}

	/**
	 * Called after starredSites changes so the cached copy of allSites carries the new flags.
	 */
	private void updateAllSitesStarStatus() {
		updateSitesStarStatus(allSites);
		Paper.book().write(ALL_SITES_KEY, allSites);
	}

	private void updateRecommendedSitesStarStatus() {
		if (recommendedSites != null) {
			updateSitesStarStatus(recommendedSites);
			Paper.book().write(RECOMMENDED_SITES_KEY, recommendedSites);
		}
	}

	/**
	 * Sets each site's flag to whether its id appears in starredSites, so stale true flags are
	 * cleared as well; for example, with starred ids {3, 7}, site 7 becomes starred and site 5
	 * becomes unstarred. When starredSites is null nothing changes and existing flags stay as they
	 * are; a null sites list is skipped too.
	 */
	private void updateSitesStarStatus(List<Site> sites) {
		if (starredSites != null) {
			// A set of ids makes each lookup constant time instead of scanning starredSites once
			// per site.
			Set<Integer> starredIds = new HashSet<>();
			for (Site site : starredSites) {
				starredIds.add(site.getId());
			}
			if (sites != null) {
				for (Site site : sites) {
					site.setStarred(starredIds.contains(site.getId()));
				}
			}

		}
	}

	public User getCurrentUser() {
		return currentUser;
	}

	/**
	 * If the incoming user has no access token, the token of the user already held is copied onto
	 * it, so getAccessToken keeps returning the earlier token after such an update. The event is
	 * posted before the write, and listeners read the new user from memory.
	 */
	public void setCurrentUser(User currentUser) {
		if (currentUser.getAccess_token() == null && this.currentUser != null) {
			currentUser.setAccess_token(this.currentUser.getAccess_token());
		}

		this.currentUser = currentUser;
		MainEvent mainEvent = new MainEvent();
		mainEvent.setChannel(MainEvent.MAIN_EVENT_CHANNEL_CURRENT_USER_UPDATED);
		EventBus.getDefault().post(mainEvent);
		Paper.book().write(CURRENT_USER_KEY, currentUser);
	}

	public List<SiteVideo> getAllSiteVideos() {
		return allSiteVideos;
	}

	public void setAllSiteVideos(List<SiteVideo> allSiteVideos) {
		allSiteVideosLoaded = true;
		this.allSiteVideos = allSiteVideos;
		MainEvent mainEvent = new MainEvent();
		mainEvent.setChannel(MainEvent.MAIN_EVENT_CHANNEL_ALL_SITE_VIDEOS_UPDATED);
		EventBus.getDefault().post(mainEvent);
		Paper.book().write(ALL_SITE_VIDEOS_KEY, allSiteVideos);
	}

	public List<Site> getRecommendedSites() {
		return recommendedSites;
	}

	/**
	 * Star flags are applied from the current starredSites before the event goes out, so listeners
	 * already see the right flags.
	 */
	public void setRecommendedSites(List<Site> recommendedSites) {
		recommendedSitesLoaded = true;
		this.recommendedSites = recommendedSites;
		updateSitesStarStatus(recommendedSites);
		MainEvent mainEvent = new MainEvent();
		mainEvent.setChannel(MainEvent.MAIN_EVENT_CHANNEL_RECOMMENDED_SITES_UPDATED);
		EventBus.getDefault().post(mainEvent);
		Paper.book().write(RECOMMENDED_SITES_KEY, recommendedSites);
	}

	public List<Site> getAllSites() {
		return allSites;
	}

	public void setAllSites(List<Site> allSites) {
		allSitesLoaded = true;
		this.allSites = allSites;
		// As in setRecommendedSites, flags are set before the event is posted.
		updateSitesStarStatus(allSites);
		MainEvent mainEvent = new MainEvent();
		mainEvent.setChannel(MainEvent.MAIN_EVENT_CHANNEL_ALL_SITES_UPDATED);
		EventBus.getDefault().post(mainEvent);
		Paper.book().write(ALL_SITES_KEY, allSites);
	}

	public String getDeviceId() {
		return deviceId;
	}

	@SuppressWarnings("unchecked")
	public void init(Context context) {
		// Paper must be initialised before any book access below or in the other methods.
		Paper.init(context);
		// When SharedPreferences holds no true value under INIT_KEY, the whole Paper book is wiped
		// and the flag is set. The first launch therefore starts from an empty book, and later
		// launches keep their cache.
		if (!SPUtils.getInstance().contains(INIT_KEY)
				|| !SPUtils.getInstance().getBoolean(INIT_KEY)) {
			Paper.book().destroy();
			SPUtils.getInstance().put(INIT_KEY, true);
		}
		allSites = (List<Site>) Paper.book().read(ALL_SITES_KEY);

		// Fall back to a built-in default site when nothing is cached
		if (allSites == null || allSites.size() == 0)
		{
			// The fallback is a single site with id 1, fixed timestamps, coordinates, texts and
			// four image URLs. Its sub-site and audio lists are set to empty lists rather than
			// left null. It is held only in memory; nothing here writes it to Paper.
			Site site = new Site();
			site.setId(1);
			site.setCreated_at("2018-07-09T16:08:16.000+08:00");
			site.setUpdated_at("2018-08-04T20:40:02.000+08:00");
			site.setName("东温泉风景区");
			site.setLat(29.426122);
			site.setLon(106.825752);
			site.setContact_number("13800000000");
			site.setOperation_time("每天8:00-24:00");
			site.setDescription("国家AAAA级风景区——东温泉风景区，地处东温泉镇境内，坐落于美丽的五布河畔，幅员面积31.47平方公里，距重庆主城40公里，这里众美云集，风光无限，旅游资源丰富，景区集洞、浴、禅、山、河、泉、湖“七个一”的自然景观，民俗风情，人文景观于一体，主要景区分为五布溯源、热洞地心、白沙禅寺、三峰揽胜、木耳云天等五大景区，是雏形初具的中国最美山水温泉小镇。区内有星级酒店3家，农家乐40余家（其中星级农家乐6家），能同时容纳9932人用餐，总床位数2411个，各酒店农家乐均功能齐全，可同时满足游客参观、游赏、休闲、商务、会议等多方面不同层次的需求。天赋如此，美名加身，近年来，" +
					"在各级领导的支持与帮助下，东温泉风景区先后在1999年被列为重庆市级风景名胜区，2007年被确定为市级风貌镇， " +
					"2013年被评为重庆市首批特色景观旅游名镇； " +
					"2014年被确定为重庆市首批市级旅游度假区、最美乡村旅游度假镇、全国重点镇及国家旅游名镇；" +
					"2015年创国家AAAA级景区、住建部全国旅游景观名镇；" +
					"2016年被住建部评为全国第四批美丽宜居小镇，" +
					"被重庆市旅游经济发展领导小组列为第一批市级全域旅游示范镇创建单位，" +
					"被重庆市人民政府确定为重庆市特色小镇示范点创建单位；" +
					"2017年被国家住建部评为国家园林城镇、2017重庆旅游•年度十大旅游目的地等荣誉称号。");
			site.setShort_description("国家4A级风景区，自然景观，民俗风情，人文景观丰富");
			site.setImages(new ArrayList<Image>());
			Image image = new Image();
			image.setImage("https://cdn.example/uploads/images/image/2/7bae041bb230396500.jpg");
			site.getImages().add(image);

			image = new Image();
			image.setImage("https://cdn.example/uploads/images/image/3/17bfd0af6570092612756600.jpg");
			site.getImages().add(image);

			image = new Image();
			image.setImage("https://cdn.example/uploads/images/image/4/c74c1d98b670092611913920.jpg");
			site.getImages().add(image);

			image = new Image();
			image.setImage("https://cdn.example/uploads/images/image/5/0eb1e5a6cf40320760.jpg");
			site.getImages().add(image);
			site.setSub_sites(new ArrayList<>());
			site.setAudio_files(new ArrayList<>());

			allSites = new ArrayList<>();
			allSites.add(site);
		}

		// These reads return null when the key was never written; showGuide instead defaults to
		// true.
		allSiteVideos = (List<SiteVideo>) Paper.book().read(ALL_SITE_VIDEOS_KEY);
		currentUser = (User) Paper.book().read(CURRENT_USER_KEY);
		recommendedSites = (List<Site>) Paper.book().read(RECOMMENDED_SITES_KEY);
		showGuide = Paper.book().read(SHOW_GUIDE_KEY, true);
		starredSites = (List<Site>) Paper.book().read(STARRED_SITES_KEY);
		locale = (String) Paper.book().read(LOCALE_KEY);

		// With no stored locale, the Chinese language code is saved through setLocale, so later
		// launches read it back from Paper.
		if (locale == null) {
			setLocale(Locale.CHINESE.getLanguage());
		}

		iMessages = readIMessages();
		deviceId = (String) Paper.book().read(DEVICE_ID_KEY);
		// The device id is built only once and then read from Paper on later launches. If
		// ANDROID_ID is null, 32 random printable characters take its place. The result has the
		// form Android_<model>_<SDK level>_<id>; for example, model X on SDK 30 gives
		// Android_X_30_ followed by the id.
		if (deviceId == null) {
			deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (deviceId == null) {
				deviceId = randomString(32);
			}
			deviceId = "Android_" + Build.MODEL + "_" + android.os.Build.VERSION.SDK_INT + "_" + deviceId;
			Paper.book().write(DEVICE_ID_KEY, deviceId);
		}

	}


	/**
	 * Lazily reloads from Paper when the cached list is null, falling back to an empty list when
	 * nothing is stored under ASSISTANT_KEY.
	 */
	public List<TravelAssistant> getiMessages() {
		if (iMessages == null) {
			iMessages = readIMessages();
		}
		return iMessages;
	}

	/**
	 * Replaces the cached list and persists it; no event is posted.
	 */
	public void saveIMessages(List<TravelAssistant> travelAssistant) {
		iMessages = travelAssistant;
		Paper.book().write(ASSISTANT_KEY, travelAssistant);
	}

	/**
	 * Used only in init, for the device id when ANDROID_ID is unavailable.
	 */
	private String randomString(int length) {
		Random generator = new Random();
		StringBuilder randomStringBuilder = new StringBuilder();
		for (int i = 0; i < length; i++) {
			// Yields the printable code points 32 through 126, because nextInt(95) returns 0 to 94;
			// the id goes into a request header, which refuses 127 (DEL).
			char tempChar = (char) (generator.nextInt(95) + 32);
			randomStringBuilder.append(tempChar);
		}
		return randomStringBuilder.toString();
	}

	private List<TravelAssistant> readIMessages() {
		return Paper.book().read(ASSISTANT_KEY, new ArrayList<TravelAssistant>());
	}

	/**
	 * Clears the user from memory and Paper, empties the order and coupon holders, and then passes
	 * an empty list to setStarredSites. The empty id set makes every site unstarred, so this
	 * clears all star flags on allSites and recommendedSites and persists them.
	 */
	public void signOut() {
		this.currentUser = null;
		Paper.book().delete(CURRENT_USER_KEY);
		OrderUtil.getInstance().clear();
		CouponUtil.getAvailableInstance().clear();
		CouponUtil.getUnavailableInstance().clear();
		starredSites = new ArrayList<>();
		setStarredSites(starredSites);
	}

	public String getAccessToken() {
		return currentUser == null ? null : currentUser.getAccess_token();
	}

	public Integer getUserId() {
		return currentUser == null ? null : currentUser.getId();
	}

	/**
	 * Matches by List.indexOf, so it depends on Site.equals, whereas the other star methods
	 * compare ids.
	 */
	public boolean isSiteStarted(Site site) {
		return this.starredSites != null && this.starredSites.size() > 0 &&  this.starredSites.indexOf(site) != -1;
	}

	/**
	 * Updates the passed site and every site with the same id in allSites and recommendedSites. It
	 * then adds the site to starredSites or removes it, and posts the starred-sites event. These
	 * changes stay in memory; unlike setStarredSites, this method writes nothing to Paper.
	 */
	public void setSiteStarred(Site site, boolean starred) {
		site.setStarred(starred);
		if (getInstance().getAllSites() != null) {
			for (Site _site : getInstance().getAllSites()) {
				if (_site.getId() == site.getId()) {
					_site.setStarred(starred);
				}
			}
		}

		if (getInstance().getRecommendedSites() != null) {
			for (Site _site : getInstance().getRecommendedSites()) {
				if (_site.getId() == site.getId()) {
					_site.setStarred(starred);
				}
			}
		}



		if (starred) {
			starredSites.add(site);
		} else {
			// Removing through the iterator lets entries be dropped during the loop without a
			// ConcurrentModificationException. Every entry with the matching id is removed, not
			// just the first.
			Iterator<Site> iterator = starredSites.iterator();
			while (iterator.hasNext()) {
				Site currentSite = iterator.next();
				if (currentSite.getId() == site.getId()) {
					iterator.remove();
				}
			}
		}
		MainEvent mainEvent = new MainEvent();
		mainEvent.setChannel(MainEvent.MAIN_EVENT_CHANNEL_STARRED_SITES_UPDATED);
		EventBus.getDefault().post(mainEvent);
	}

	/**
	 * Returns true until setIsShowRegisterKey has stored false, so this is a one-way flag; the
	 * drag-dialog pair below works the same way.
	 */
	public boolean isShowRegisterDialog() {
		return	 Paper.book().read(SHOW_REGISTER_KEY, true);
	}

	public void setIsShowRegisterKey() {
		Paper.book().write(SHOW_REGISTER_KEY, false);
	}

	public boolean isShowingDragDialog() {
		return Paper.book().read(DRAG_DIALOG_IS_SHOWED, true);
	}

	public void setIsShowDragValue() {
		Paper.book().write(DRAG_DIALOG_IS_SHOWED, false);
	}
}
