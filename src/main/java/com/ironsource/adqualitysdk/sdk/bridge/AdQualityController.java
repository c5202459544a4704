package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdQualityController {
	private static long xorKey = -4862398375457279700L;
	private static int[] blockKeys = {};

	private boolean started = false;
	/** Configs created from the loaded providers */
	private List<Config> adUnits = new ArrayList<>();
	/** Providers whose configs were already taken over */
	private List<SdkInfoProvider> candidates = new ArrayList<>();
	/** Keeps ad stats for all campaigns */
	private Map<String, JSONObject> adStats = new HashMap<>();
	private Map<String, String> settings = new HashMap<>();

	AdvertisingState loadTracker;
	String appKey;
	private ConfigLoader loader;
	private RequestManager requestManager;
	private CampaignStore store = new CampaignStore();
	private DataSource dataSource = DataSource.getInstance();

	Map<String, AdUnitEntry> entries = new HashMap<>();
	private ISAdQualityInitListener initListener;
	boolean loadTimedOut = false;

	public AdQualityController(ConfigLoader loader, SettingsSource initializer, String key, AdvertisingState tracker, ISAdQualityInitListener listener) {
		this.loader = loader;
		requestManager = new RequestManager(TaskExecutor.getDefault(), initializer);
		ErrorReporter.register(requestManager);
		requestManager.addInterceptor(new RequestInterceptor() {
			private static char tableWidth = '\u0003';
			private static char[] table = {};

			@Override
			public final JSONObject intercept(String url, JSONObject payload) {
				if (url.equals(decodePairs(Drawable.resolveOpacity(0, 0) + 8,
						(byte) (11 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
						"").intern())) {
					return getStatsJson();
				}
				return null;
			}

			private static String decodePairs(int length, byte offset, String s) {
				char[] input = s != null ? s.toCharArray() : null;
				String result;
				synchronized (PairDecoderState.lock) {
					char[] source = table;
					char width = tableWidth;
					char[] output = new char[length];
					if (length % 2 != 0) {
						length--;
						output[length] = (char) (input[length] - offset);
					}
					if (length > 1) {
						PairDecoderState.index = 0;
						while (PairDecoderState.index < length) {
							PairDecoderState.first = input[PairDecoderState.index];
							PairDecoderState.second = input[PairDecoderState.index + 1];
							if (PairDecoderState.first == PairDecoderState.second) {
								output[PairDecoderState.index] = (char) (PairDecoderState.first - offset);
								output[PairDecoderState.index + 1] = (char) (PairDecoderState.second - offset);
							} else {
								PairDecoderState.firstRow = PairDecoderState.first / width;
								PairDecoderState.firstColumn = PairDecoderState.first % width;
								PairDecoderState.secondRow = PairDecoderState.second / width;
								PairDecoderState.secondColumn = PairDecoderState.second % width;
								if (PairDecoderState.firstColumn == PairDecoderState.secondColumn) {
									PairDecoderState.firstRow = (PairDecoderState.firstRow + width - 1) % width;
									PairDecoderState.secondRow = (PairDecoderState.secondRow + width - 1) % width;
									int firstIndex = PairDecoderState.firstRow * width + PairDecoderState.firstColumn;
									int secondIndex = PairDecoderState.secondRow * width + PairDecoderState.secondColumn;
									output[PairDecoderState.index] = source[firstIndex];
									output[PairDecoderState.index + 1] = source[secondIndex];
								} else if (PairDecoderState.firstRow == PairDecoderState.secondRow) {
									PairDecoderState.firstColumn = (PairDecoderState.firstColumn + width - 1) % width;
									PairDecoderState.secondColumn = (PairDecoderState.secondColumn + width - 1) % width;
									int firstIndex = PairDecoderState.firstRow * width + PairDecoderState.firstColumn;
									int secondIndex = PairDecoderState.secondRow * width + PairDecoderState.secondColumn;
									output[PairDecoderState.index] = source[firstIndex];
									output[PairDecoderState.index + 1] = source[secondIndex];
								} else {
									int firstIndex = PairDecoderState.firstRow * width + PairDecoderState.secondColumn;
									int secondIndex = PairDecoderState.secondRow * width + PairDecoderState.firstColumn;
									output[PairDecoderState.index] = source[firstIndex];
									output[PairDecoderState.index + 1] = source[secondIndex];
								}
							}
							PairDecoderState.index += 2;
						}
					}
					result = new String(output);
				}
				return result;
			}
		});
		this.appKey = key;
		loadTracker = tracker;
		this.initListener = listener;
	}

	/**
	 * Fetch campaign and start tracking
	 */
	public final synchronized void initialize(Context context, Runnable onDone) {
		if (started) {
			TaskExecutor.execute(new RepeatInitDoneTask(onDone));
			return;
		}
		fetchConfig(context, new SessionStartTask(this, onDone, context));
		started = true;
	}

	/**
	 * @param listener - implementation of ISAdQualityAdListener
	 */
	public final void setAdListener(ISAdQualityAdListener listener) {
		requestManager.setAdListener(listener);
	}
	
	public final synchronized void destroy() {
		TaskExecutor.submit(new Task() {
			@Override
			public final void perform() {
				for (Config c : copyAdUnits()) {
					c.destroy();
				}
				getAdUnits().clear();
				adUnits = null;
			}
		});
		TaskExecutor.execute(new LoadStateClearTask(loadTracker));
		loadTracker = null;
		TaskExecutor.submit(new Task() {
			@Override
			public final void perform() throws Exception {
				dataSource = null;
			}
		});
	}

	public final JSONObject getStatsJson() {
		JSONObject stats = null;
		try {
			stats = buildStatsJson(getAdStats());
		} catch (JSONException e) {
			SdkLogger.logWithThrowable(decodeString("",
					28288 - ImageFormat.getBitsPerPixel(0)).intern(),
					decodeBlocks(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 31).intern(), e);
			stats = new JSONObject();
		}
		return stats;
	}
	
	public final JSONObject getSettingsJson() {
		JSONObject settingsJson = new JSONObject();
		JSONObject settingsObj = new JSONObject();
		try {
			for (String network : new HashSet<>(getSettings().keySet())) {
				settingsObj.put(network, getSettings().get(network));
			}
			float maxVolume = AudioTrack.getMaxVolume();
			settingsJson.put(decodeString("",
					(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 57990).intern(), settingsObj);
		} catch (JSONException e) {
			String tag = decodeString("",
					28289 - KeyEvent.normalizeMetaState(0)).intern();
			float complexToFloat = TypedValue.complexToFloat(0);
			SdkLogger.logWithThrowable(tag, decodeString("",
					(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 30059).intern(), e);
		}

		return settingsJson;
	}

	private void fetchConfig(final Context context, final Task callback) {
		TaskExecutor.execute(new DefaultConfigFetchTask(this, context, callback));
	}

	void startSession(Context context) {
		SdkLogger.logInfo(decodeString("",
				(android.os.Process.myPid() >> 22) + 38629).intern(),
				decodeBlocks(new int[]{},
				(android.os.Process.getThreadPriority(0) + 20 >> 6) + 36).intern()
				+ IronSourceAdQuality.getSDKVersion()
				+ decodeBlocks(new int[]{}, TextUtils.indexOf("", "", 0) + 15).intern());
		// runs once the init timeout has passed
		TaskExecutor.submit(new InitTimeoutTask(this), ConnectivityChecker.getInstance().getInitTimeout());
		TaskExecutor.execute(new AllNetworksLoadTask(this, context));
	}

	/**
	 * Loads the providers registered for the queued keys, one key at a time
	 */
	final void processQueue(final Context context, final List<String> queue, final Runnable onDone) {
		if (queue == null || queue.size() <= 0) {
			onDone.run();
			return;
		}
		String key = queue.remove(0);
		// keys without registered providers are skipped
		if (!CampaignRegistry.contains(key)) {
			processQueue(context, queue, onDone);
			return;
		}
		final List<SdkInfoProvider> list = CampaignRegistry.getProviders(key);
		final String firstName = getFirstName(list);
		if (firstName != null) {
			loadTracker.trackKey(firstName);
			TaskExecutor.dispatch(new QueuedKeyLoadTask(this, firstName, context, key, list, queue, onDone));
			// when waiting for connectors, the dispatched task continues with the rest of the queue
			if (waitsForConnectors()) {
				return;
			}
		}
		processQueue(context, queue, onDone);
	}

	void markDisabled(String name, JSONObject obj) {
		TaskExecutor.execute(new LoadStatusUpdateTask(loadTracker, name, AdEventStatus.Kind.DISABLED));
		if (obj != null) {
			try {
				long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
				obj.put(decodeString("",
						(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 49031).intern(),
						true);
			} catch (JSONException e) {
				
			}
		}	
	}

	private static String getFirstName(List<SdkInfoProvider> list) {
		if (list != null && !list.isEmpty() && list.get(0) != null) {
			return list.get(0).getSdkName();
		}
		return null;
	}

	void loadCandidates(Context context, String key, String name, List<SdkInfoProvider> providers, Task callback) {
		TaskExecutor.submit(new ProvidersLoadTask(this, name, context, key, providers, callback));
	}
	
	void handleAdLoaded(Config entry, String key) {
		String name = entry.getName();
		TaskExecutor.execute(new LoadStatusUpdateTask(loadTracker, name, AdEventStatus.Kind.LOADED));
		TaskExecutor.execute(new ConfigRegisterTask(this, entry, name, key));
	}

	final void loadAll(Context context, String key, String name, List<SdkInfoProvider> providers, Task callback) {
		for (SdkInfoProvider ref : providers) {
			loadCandidate(context, key, name, ref, callback);
		}
	}

	void loadCandidate(final Context context, final String key, final String name, final SdkInfoProvider candidate, final Task callback) {
		final BaseAdapter adapter = candidate.getWrapper();
		final SdkDescriptor.SdkNamePair adNetwork = candidate.getNamePair();
		putAdapterStats(name, adapter);
		TaskExecutor.execute(new LoadStatusUpdateTask(loadTracker, name, AdEventStatus.Kind.LOADING));
		final String keptFile = loader.load(adNetwork, new ResultCallback() {
			@Override
			public final void onResult(final String file) {
				final Config campaign = createCampaign(context, file, adapter);
				onCampaignLoaded(context, key, name, candidate, campaign, false, adapter, callback);				
			}
		});

		TaskExecutor.submit(new CachedConfigLoadTask(this, context, keptFile, adapter, key, name, candidate, callback), getRetryDelay());
	}

	final Config createCampaign(Context context, String file, BaseAdapter adapter) {
		if (file != null) {
			ConfigFile holder = new ConfigFile(file, dataSource);
			return new Config(context, holder, requestManager, store, adapter);
		}
		return null;
	}

	final void onCampaignLoaded(final Context context, final String key, final String name, final SdkInfoProvider candidate, final Config campaign, final boolean timerOn, final BaseAdapter adapter, final Task callback) {
		TaskExecutor.submit(new ConfigLoadedTask(this, campaign, candidate, name, timerOn, callback, key, adapter, context));
	}

	static JSONObject campaignToJson(Config config) {
		JSONObject json = createNameJson(config.getAdapterName());
		try {
			json.put(JsonKeys.INFO, config.getInfo());
		} catch (JSONException e) {
			float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			SdkLogger.logWithThrowable(decodeString("",
					28289 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
					decodeString("",
					6569 - View.getDefaultSize(0, 0)).intern(), e);
		}

		return json;
	}

	/**
	 * Checks that the value lies between the config's min and max versions,
	 * unless it equals the fixed value that always passes
	 * @param config {Config}
	 * @param value {String}
	 */
	static boolean isWithinLimits(Config config, String value) {
		if (!decodeString("",
				6287 - ExpandableListView.getPackedPositionType(0L)).intern().equals(value)) {
			if (TextUtils.isEmpty(value)
					|| RegexUtils.compareVersions(value, config.getMinVersion()) < 0
					|| RegexUtils.compareVersions(value, config.getMaxVersion()) > 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Compares the SDK version with the config's minimum SDK version
	 * @param config {Config}
	 */
	static boolean isSdkVersionSupported(Config config) {
		
		String minSdkVersion = config.getMinSdkVersion();
		if (minSdkVersion != null && RegexUtils.compareVersions(IronSourceAdQuality.getSDKVersion(), minSdkVersion) < 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * @param name config name
	 */
	boolean isExpired(String name) {
		if (entries.containsKey(name)) {
			AdUnitEntry entry = entries.get(name);
			return entry.isExpiredFor(appKey);
		}
		return false;
	}

	/**
	 * Removes the configs whose entries are expired
	 */
	final void removeExpiredCampaigns() {
		List<Config> expired = new ArrayList<>();
		for (Config config : copyAdUnits()) {

			if (isExpired(config.getName())) {
				expired.add(config);
			}
		}
		
		for (Config config : expired) {
			SdkLogger.logInfo(decodeString("",
					28289 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(),
					decodeString("", 36821 - Color.green(0)).intern() + config.getDescription()
					+ decodeBlocks(new int[]{},
					9 - TextUtils.lastIndexOf("", '0', 0)).intern());
			String key = config.getName();
			JSONObject status = getAdStats().get(key);
			markDisabled(key, status);
			TaskExecutor.submit(new ConfigDestroyTask(config));
			getAdUnits().remove(config);
		}
	}

	private static long getRetryDelay() {
		if (ConnectivityChecker.getInstance().shouldDelayLoad()) {
			return 2000l;
		}
		return 0l;
	}

	final synchronized List<Config> getAdUnits() {
		return adUnits;
	}

	final synchronized List<SdkInfoProvider> getCandidates() {
		return candidates;
	}

	final synchronized Map<String, JSONObject> getAdStats() {
		return adStats;
	}

	final synchronized Map<String, String> getSettings() {
		return settings;
	}

	private List<Config> copyAdUnits() {
		List<Config> units = getAdUnits();
		return units == null ? new ArrayList<Config>() : new ArrayList<Config>(units);
	}

	/**
	 * Stores the adapter's name in the ad stats under the given key
	 * @param key
	 * @param adapter
	 */
	private void putAdapterStats(String key, BaseAdapter adapter) {
		if (adapter != null) {
			String adapterName= adapter.getName();
			getAdStats().put(key, createNameJson(adapterName));
		}
	}

	private static JSONObject createNameJson(String name) {
		JSONObject json = new JSONObject();
		try {
			json.put(JsonKeys.NAME, name);
		} catch (JSONException e) {
			float minVolume = AudioTrack.getMinVolume();
			SdkLogger.logWithThrowable(decodeString("",
					(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28289).intern(),
					decodeString("",
					TextUtils.lastIndexOf("", '0', 0, 0) + 6570).intern(), e);
		}

		return json;
	}

	private static JSONObject buildStatsJson(Map<String, JSONObject> statMap) throws JSONException {
		JSONObject obj = new JSONObject();
		JSONObject networks = new JSONObject();
		for (String key : new HashSet<>(statMap.keySet())) {
			JSONObject stats = statMap.get(key);
			networks.put(key.toLowerCase(Locale.ROOT), stats);
		}
		obj.put(decodeBlocks(new int[]{}, 4 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), networks);
		return obj;
	}

	public final void sendEvent(String key) {
		dispatchEvent(key, new ArrayList<Object>());
	}

	public final void dispatchEvent(String name, List<Object> params) {
		for (Config config : copyAdUnits()) {
			config.onEvent(name, params);
		}
	}

	public final synchronized ISAdQualityInitListener getInitListener() {
		return initListener;
	}
	
	final synchronized void notifyInitResult() {
		if(!loadTimedOut || loadTracker.isConnectorLoaded()) {
			getInitListener().adQualitySdkInitSuccess();
		}
		else {
			getInitListener().adQualitySdkInitFailed(ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT,
					decodeString("",
					29682 - ExpandableListView.getPackedPositionChild(0L)).intern());
		}
	}

	final synchronized boolean waitsForConnectors() {
		return ConnectivityChecker.getInstance().waitsForConnectors();
	}

	private static String decodeString(String s, int key) {
		char[] input = s != null ? s.toCharArray() : null;
		String result;
		synchronized (XorDecoderState.lock) {
			XorDecoderState.key = key;
			char[] output = new char[input.length];
			XorDecoderState.index = 0;
			while (XorDecoderState.index < input.length) {
				output[XorDecoderState.index] = (char) (int) (input[XorDecoderState.index] ^ XorDecoderState.index * XorDecoderState.key ^ xorKey);
				XorDecoderState.index++;
			}
			result = new String(output);
		}
		return result;
	}

	private static String decodeBlocks(int[] data, int length) {
		String result;
		synchronized (BlockDecoderState.lock) {
			char[] block = new char[4];
			char[] output = new char[data.length << 1];
			int[] keys = blockKeys.clone();
			BlockDecoderState.index = 0;
			while (BlockDecoderState.index < data.length) {
				block[0] = (char) (data[BlockDecoderState.index] >> 16);
				block[1] = (char) data[BlockDecoderState.index];
				block[2] = (char) (data[BlockDecoderState.index + 1] >> 16);
				block[3] = (char) data[BlockDecoderState.index + 1];
				BlockDecoderState.left = (block[0] << 16) + block[1];
				BlockDecoderState.right = (block[2] << 16) + block[3];
				BlockDecoderState.transformKeys(keys);
				for (int round = 0; round < 16; round++) {
					BlockDecoderState.right = BlockDecoderState.roundFunction(BlockDecoderState.left ^= keys[round]) ^ BlockDecoderState.right;
					int swap = BlockDecoderState.left;
					BlockDecoderState.left = BlockDecoderState.right;
					BlockDecoderState.right = swap;
				}
				int swap = BlockDecoderState.left;
				BlockDecoderState.left = BlockDecoderState.right;
				BlockDecoderState.right = swap;
				BlockDecoderState.right = swap ^ keys[16];
				BlockDecoderState.left ^= keys[17];
				block[0] = (char) (BlockDecoderState.left >>> 16);
				block[1] = (char) BlockDecoderState.left;
				block[2] = (char) (BlockDecoderState.right >>> 16);
				block[3] = (char) BlockDecoderState.right;
				BlockDecoderState.transformKeys(keys);
				output[BlockDecoderState.index << 1] = block[0];
				output[(BlockDecoderState.index << 1) + 1] = block[1];
				output[(BlockDecoderState.index << 1) + 2] = block[2];
				output[(BlockDecoderState.index << 1) + 3] = block[3];
				BlockDecoderState.index += 2;
			}
			result = new String(output, 0, length);
		}
		return result;
	}
}
