/*
 * Fetches movie and series data from the account's server through Retrofit and hands the results
 * to whichever callback the loader was built with. Each public method reads the server URL from
 * AccountPrefs, rebuilds the shared static PlayerApi, enqueues one request tagged with an action
 * string, and reports success or failure asynchronously. Detail and series responses arrive as raw
 * JSON trees. They are turned back into text with Gson and walked with org.json, which fills
 * MovieInfo, VodItem and Series models field by field. Each constructor sets only one of the three
 * callback fields, so a caller must invoke only the methods that report to that callback.
 */
package com.dalnonor.evolutionsmarterplayer.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.dalnonor.evolutionsmarterplayer.api.ApiClientFactory;
import com.dalnonor.evolutionsmarterplayer.api.PlayerApi;
import com.dalnonor.evolutionsmarterplayer.episodes.callbacks.ApiCallback;
import com.dalnonor.evolutionsmarterplayer.episodes.callbacks.SeriesCallback;
import com.dalnonor.evolutionsmarterplayer.episodes.callbacks.VodCallback;
import com.dalnonor.evolutionsmarterplayer.models.LiveCategory;
import com.dalnonor.evolutionsmarterplayer.models.LiveStream;
import com.dalnonor.evolutionsmarterplayer.models.MovieInfo;
import com.dalnonor.evolutionsmarterplayer.models.Series;
import com.dalnonor.evolutionsmarterplayer.models.VodCategory;
import com.dalnonor.evolutionsmarterplayer.models.VodItem;
import com.dalnonor.evolutionsmarterplayer.storage.AccountPrefs;
import com.dalnonor.evolutionsmarterplayer.storage.AppPreferences;
import com.dalnonor.evolutionsmarterplayer.utils.cache.CacheManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VodSeriesLoader {

	/**
	 * Used for the network check, the AccountPrefs and AppPreferences lookups and the toasts.
	 * loadVodInfo and loadMovieDetails return without calling any callback when it is null.
	 */
	private Context context;

	/**
	 * Static, so every loader instance shares and overwrites it. Each load method rebuilds it from
	 * the current server URL before using it, so a changed server takes effect on the next call.
	 */
	private static PlayerApi apiService;

	/**
	 * Credentials are copied once in the constructor. Later changes in AccountPrefs reach only
	 * loadVodCategories, which reads them again for each request.
	 */
	private String username = "";
	private String password = "";


	/**
	 * Each constructor sets only one of these three, and the other two stay null. contentCallback
	 * serves categories, streams, movie details and series lists. infoCallback serves loadVodInfo,
	 * and episodeCallback serves loadSeriesEpisodes.
	 */
	private ApiCallback contentCallback;
	private SeriesCallback infoCallback;
	private VodCallback episodeCallback;

	/**
	 * Builds a loader for loadSeriesEpisodes; the credentials are taken from AccountPrefs at this
	 * moment.
	 */
	public VodSeriesLoader(Context context, VodCallback episodeCallback) {
		this.context = context;
		this.episodeCallback = episodeCallback;
		username = AccountPrefs.getUsername(context);
		password = AccountPrefs.getPassword(context);
	}

	/**
	 * Builds a loader whose only reporting target is loadVodInfo.
	 */
	public VodSeriesLoader(Context context, SeriesCallback infoCallback) {
		this.context = context;
		this.infoCallback = infoCallback;
		username = AccountPrefs.getUsername(context);
		password = AccountPrefs.getPassword(context);
	}



	/**
	 * Builds a loader for every method that reports through ApiCallback.
	 */
	public VodSeriesLoader(Context context, ApiCallback contentCallback){
		this.context = context;
		this.contentCallback = contentCallback;
		this.username = AccountPrefs.getUsername(context);
		this.password = AccountPrefs.getPassword(context);
	}

	/**
	 * Requests the movie categories by calling getLiveCategories with the action
	 * get_vod_categories, so the result is typed as a list of LiveCategory.
	 */
	public void loadVodCategories(){
		try {
			if(AppUtils.isNetworkAvailable(context)) {
				apiService = ApiClientFactory.buildRetrofit(AccountPrefs.getServerUrl(context)).create(PlayerApi.class);
				// Credentials are read fresh here rather than taken from the fields captured at
				// construction.
				apiService.getLiveCategories(AccountPrefs.getUsername(context), AccountPrefs.getPassword(context), "get_vod_categories").enqueue(new Callback<ArrayList<LiveCategory>>() {
					@Override
					public void onResponse(@NonNull Call<ArrayList<LiveCategory>> call, @NonNull Response<ArrayList<LiveCategory>> response) {
						if(response.isSuccessful() && response.body() != null){
							contentCallback.onLiveCategories(response.body());
							// The status flag is stored only after the callback has received the
							// list, and only for a successful response with a non-null body.
							AppPreferences.setVodCategoriesStatus("1", context);
						}else{
							contentCallback.onError("Failed");
						}
					}
					@Override
					public void onFailure(@NonNull Call<ArrayList<LiveCategory>> call, @NonNull Throwable t) {
						contentCallback.onError("Failed");
					}
				});
			}else{
				// Without a network only a toast is shown; contentCallback gets no call, so a
				// caller waiting on it is never notified.
				AppUtils.showToast(context,"Please check Your Internet Connection");
			}

		}catch (Exception e){
			// Catches only what is thrown while building and enqueuing the request. Exceptions
			// inside the asynchronous callbacks run later on a different call stack and are not
			// caught here.
			contentCallback.onError("Failed");
		}

	}

	/**
	 * Fetches details for one movie id with the action get_vod_info and delivers them to
	 * infoCallback as a one-element list.
	 */
	public void loadVodInfo(int id) {

		try {

			if (context != null) {
				if(AppUtils.isNetworkAvailable(context)) {
					apiService = ApiClientFactory.buildRetrofit(AccountPrefs.getServerUrl(context)).create(PlayerApi.class);
					apiService.getVodInfo(username, password, "get_vod_info", id).enqueue(new Callback<JsonElement>() {
						@Override
						public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
							// Retrofit on Android delivers this callback on the main thread, which
							// is what allows the Toast in the failure branch below.
							if (response.isSuccessful() && response.body() != null) {

								// The Gson tree is written back to text so that org.json can parse
								// it; the model is then filled by org.json lookups, not by Gson
								// binding.
								Gson gson = new Gson();
								String stringResponse = gson.toJson(response.body());
								JSONObject jsonObject = null;
								try {
									jsonObject = new JSONObject(stringResponse);
									if (jsonObject != null) {
										// A body with no "info" member, or one whose "info" is not
										// an object, ends in onError rather than in an empty
										// MovieInfo.
										if (jsonObject.has("info")) {
											JSONObject info = jsonObject.optJSONObject("info");
											if (info != null) {
												MovieInfo movieInfo = new MovieInfo();

												// Each field is copied only when its key is present,
												// so absent keys keep the MovieInfo default.
												// getString turns numbers into text, so a rating of
												// 7.5 is stored as "7.5".
												if (info.has("director")) {
													movieInfo.setDirector(info.getString("director"));
												}

												if (info.has("plot")) {
													movieInfo.setPlot(info.getString("plot"));
												}

												if (info.has("cast")) {
													movieInfo.setCast(info.getString("cast"));
												}

												if (info.has("rating")) {
													movieInfo.setRating(info.getString("rating"));
												}

												if (info.has("releasedate")) {
													movieInfo.setReleaseDate(info.getString("releasedate"));
												}

												if (info.has("duration")) {
													movieInfo.setDuration(info.getString("duration"));
												}

												// description is read here but not in
												// loadMovieDetails, which otherwise parses the same
												// fields.
												if (info.has("description")) {
													movieInfo.setDescription(info.getString("description"));
												}

												if (info.has("movie_image")) {
													movieInfo.setMovieImage(info.getString("movie_image"));
												}

												if (info.has("genre")) {
													movieInfo.setGenre(info.getString("genre"));
												}

												if (info.has("cover_big")) {
													movieInfo.setCoverBig(info.getString("cover_big"));
												}

												if (info.has("actors")) {
													movieInfo.setActors(info.getString("actors"));
												}

												if (info.has("youtube_trailer")) {
													movieInfo.setYoutubeTrailer(info.getString("youtube_trailer"));
												}

												// backdrop_path may be an object, an array or a plain string
												if (info.has("backdrop_path")) {
													// Each lookup returns null for a value of the other
													// type, so at most one of these is non-null. A plain
													// string falls through to the last branch.
													JSONObject object = info.optJSONObject("backdrop_path");
													JSONArray jsonArray = info.optJSONArray("backdrop_path");
													if (object != null) {
														StringBuilder stringBuilder = new StringBuilder();
														// The object's values are joined with commas like the
														// array's: {"1":"a","2":"b"} becomes "a,b".
														for (int a = 0; a < object.length(); a++) {
															if (a > 0) {
																stringBuilder.append(",");
															}
															// Values are taken in the order names() lists the
															// keys, and each is appended in its toString form.
															stringBuilder.append(object.get(object.names().getString(a)));
														}
														String backDropPath = stringBuilder.toString();

														movieInfo.setBackdropPath(backDropPath);

													} else if (jsonArray != null) {
														StringBuilder stringBuilder = new StringBuilder();
														// The separator goes after every element except the
														// last, so ["a","b","c"] becomes "a,b,c" and an
														// empty array yields an empty string.
														for (int z = 0; z < jsonArray.length(); z++) {
															if (z == jsonArray.length() - 1) {
																stringBuilder.append(jsonArray.get(z));
															} else {
																stringBuilder.append(jsonArray.get(z)).append(",");
															}
														}
														String backDropPath = stringBuilder.toString();
														movieInfo.setBackdropPath(backDropPath);
													} else if (info.has("backdrop_path")) {
														// A string or number value is stored as is, through
														// getString's coercion.
														String backdropPath = info.getString("backdrop_path");
														movieInfo.setBackdropPath(backdropPath);
													}
												}

												// The callback takes a list, so the single MovieInfo
												// is wrapped in a one-element list.
												ArrayList<MovieInfo> vodinfo = new ArrayList<>();
												vodinfo.add(movieInfo);

												infoCallback.onLoaded(vodinfo);
											} else {
												infoCallback.onError("Failed");
											}
										} else {
											infoCallback.onError("Failed");
										}
									}
								} catch (JSONException e) {
									// A JSONException from any lookup aborts the whole parse, and
									// no partly filled MovieInfo is delivered.
									e.printStackTrace();
									infoCallback.onError("Failed");
								}

								// Runs after the try whether parsing succeeded or not; it logs
								// null when the JSONObject constructor threw.
								Log.e("Commonapi", "json object" + jsonObject);
							} else {
								// A failed status and a null body both end here, reporting failure
								// and also showing a short toast.
								infoCallback.onError("failed");
								Toast.makeText(context, "response error", Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
							infoCallback.onError("failed");
						}
					});

				}else{
					// As in loadVodCategories, a missing network gives only a toast and no
					// callback.
					AppUtils.showToast(context,"Please check Your Internet Connection");
				}
			}
		} catch (Exception e) {
			infoCallback.onError("failed");
		}

	}

	/**
	 * Requests the full movie stream list through getLiveStreams with the action get_vod_streams.
	 * Results are typed as LiveStream and go to onLiveStreams, and failures go to onVodError.
	 */
	public void loadVodStreams(){
		try {
			if(AppUtils.isNetworkAvailable(context)) {

				apiService = ApiClientFactory.buildRetrofit(AccountPrefs.getServerUrl(context)).create(PlayerApi.class);
				apiService.getLiveStreams(username, password, "get_vod_streams").enqueue(new Callback<ArrayList<LiveStream>>() {
					@Override
					public void onResponse(@NonNull Call<ArrayList<LiveStream>> call, @NonNull Response<ArrayList<LiveStream>> response) {
						// Only a successful status with a non-null body reaches onLiveStreams; an
						// empty list still counts as success.
						if(response.isSuccessful() && response.body() != null){
							contentCallback.onLiveStreams(response.body());
						}else{
							contentCallback.onVodError("Movie downloads Failed");
						}
					}

					@Override
					public void onFailure(@NonNull Call<ArrayList<LiveStream>> call, @NonNull Throwable t) {
						contentCallback.onVodError("Failed");
					}
				});
			}else{
				AppUtils.showToast(context,"Please check Your Internet Connection");
			}
		}catch (Exception e){
			contentCallback.onVodError("Failed");
		}
	}

	/**
	 * Sends the same request and does the same parsing as loadVodInfo, with three differences.
	 * Results go to contentCallback.onMovieInfo, every failure goes to onLiveError, and
	 * description is not read.
	 */
	public void loadMovieDetails(int movieId) {

		try {

			if (context != null) {
				if(AppUtils.isNetworkAvailable(context)) {
					apiService = ApiClientFactory.buildRetrofit(AccountPrefs.getServerUrl(context)).create(PlayerApi.class);
					apiService.getVodInfo(username, password, "get_vod_info", movieId).enqueue(new Callback<JsonElement>() {
						@Override
						public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
							if (response.isSuccessful() && response.body() != null) {

								Gson gson = new Gson();
								String stringResponse = gson.toJson(response.body());
								JSONObject jsonObject = null;
								try {
									jsonObject = new JSONObject(stringResponse);
									if (jsonObject != null) {
										if (jsonObject.has("info")) {
											JSONObject info = jsonObject.optJSONObject("info");
											if (info != null) {
												MovieInfo movieInfo = new MovieInfo();

												if (info.has("director")) {
													movieInfo.setDirector(info.getString("director"));
												}

												if (info.has("plot")) {
													movieInfo.setPlot(info.getString("plot"));
												}

												if (info.has("cast")) {
													movieInfo.setCast(info.getString("cast"));
												}

												if (info.has("rating")) {
													movieInfo.setRating(info.getString("rating"));
												}

												if (info.has("releasedate")) {
													movieInfo.setReleaseDate(info.getString("releasedate"));
												}

												if (info.has("duration")) {
													movieInfo.setDuration(info.getString("duration"));
												}

												if (info.has("movie_image")) {
													movieInfo.setMovieImage(info.getString("movie_image"));
												}

												if (info.has("genre")) {
													movieInfo.setGenre(info.getString("genre"));
												}

												if (info.has("cover_big")) {
													movieInfo.setCoverBig(info.getString("cover_big"));
												}

												if (info.has("actors")) {
													movieInfo.setActors(info.getString("actors"));
												}

												if (info.has("youtube_trailer")) {
													movieInfo.setYoutubeTrailer(info.getString("youtube_trailer"));
												}

												// backdrop_path may be an object, an array or a plain string
												if (info.has("backdrop_path")) {
													// Same type split as in loadVodInfo: at most one
													// lookup succeeds, and a plain string reaches the
													// last branch.
													JSONObject object = info.optJSONObject("backdrop_path");
													JSONArray jsonArray = info.optJSONArray("backdrop_path");
													if (object != null) {
														StringBuilder stringBuilder = new StringBuilder();
														// The object's values are joined with commas like the
														// array's: {"1":"a","2":"b"} becomes "a,b".
														for (int a = 0; a < object.length(); a++) {
															if (a > 0) {
																stringBuilder.append(",");
															}
															stringBuilder.append(object.get(object.names().getString(a)));
														}
														String backDropPath = stringBuilder.toString();

														movieInfo.setBackdropPath(backDropPath);

													} else if (jsonArray != null) {
														StringBuilder stringBuilder = new StringBuilder();
														// Example: ["x","y"] yields "x,y", and a one-element
														// array yields just that element.
														for (int z = 0; z < jsonArray.length(); z++) {
															if (z == jsonArray.length() - 1) {
																stringBuilder.append(jsonArray.get(z));
															} else {
																stringBuilder.append(jsonArray.get(z)).append(",");
															}
														}
														String backDropPath = stringBuilder.toString();
														movieInfo.setBackdropPath(backDropPath);
													} else if (info.has("backdrop_path")) {
														String backdropPath = info.getString("backdrop_path");
														movieInfo.setBackdropPath(backdropPath);
													}
												}

												ArrayList<MovieInfo> vodinfo = new ArrayList<>();
												vodinfo.add(movieInfo);

												contentCallback.onMovieInfo(vodinfo);
											} else {
												contentCallback.onLiveError("Failed");
											}
										} else {
											contentCallback.onLiveError("Failed");
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
									contentCallback.onLiveError("Failed");
								}

								Log.e("Commonapi", "json object" + jsonObject);
							} else {
								contentCallback.onLiveError("failed");
								// The toast is shown along with the callback, not instead of it.
								Toast.makeText(context, "response error", Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
							contentCallback.onLiveError("Failed");
						}
					});

				}else{
					AppUtils.showToast(context,"Please check Your Internet Connection");
				}
			}
		} catch (Exception e) {
			contentCallback.onLiveError("Failed");
		}

	}

	/**
	 * Fetches series categories through getVodCategories with the action get_series_categories and
	 * delivers them to onVodCategories as VodCategory items.
	 */
	public void loadSeriesCategories(){
		try {

			if (AppUtils.isNetworkAvailable(context)) {
				apiService = ApiClientFactory.buildRetrofit(AccountPrefs.getServerUrl(context)).create(PlayerApi.class);
				apiService.getVodCategories(username, password, "get_series_categories").enqueue(new Callback<ArrayList<VodCategory>>() {
					@Override
					public void onResponse(@NonNull Call<ArrayList<VodCategory>> call, @NonNull Response<ArrayList<VodCategory>> response) {
						if (response.isSuccessful() && response.body() != null) {
							contentCallback.onVodCategories(response.body());
						} else {
							// A failed status or null body and a transport failure both go to
							// onSeriesError, but with different messages.
							contentCallback.onSeriesError("Series downloads Failed");
						}
					}
					@Override
					public void onFailure(@NonNull Call<ArrayList<VodCategory>> call, @NonNull Throwable t) {
						contentCallback.onSeriesError("Series category downloads Failed");
					}
				});
			}else{
				// Unlike the movie loaders, a missing network is reported through the callback
				// instead of a toast.
				contentCallback.onSeriesError("Network error occurred! Please check your internet connection");
			}
		}catch (Exception e){
			contentCallback.onSeriesError("Series category downloads Failed");
		}
	}

	/**
	 * Fetches one series with the action get_series_info and flattens the episodes of every season
	 * into one list. The list is cached in CacheManager and then given to episodeCallback. Two
	 * shapes are handled: episodes as an object of season arrays, or as an array of season arrays.
	 */
	public void loadSeriesEpisodes(final int seriesId){

		// Created for each call and final so the anonymous callback can fill it; both parse paths
		// append to this same list.
		final ArrayList<VodItem> episodes = new ArrayList<>();

		// There is no surrounding try here, so an exception while building or enqueuing the
		// request propagates to the caller.
		if(AppUtils.isNetworkAvailable(context)) {
			ApiClientFactory.buildRetrofit(AccountPrefs.getServerUrl(context)).create(PlayerApi.class).getSeriesInfo(username, password, "get_series_info",seriesId).enqueue(new Callback<JsonElement>() {
				@Override
				public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {
					// Failed statuses are reported as warnings, while a successful status with a
					// null body is reported as an error.
					if (response.isSuccessful()) {
						if(response.body() != null) {
							Gson gson = new Gson();
							String stringResponse = gson.toJson(response.body());
							try {
								JSONObject jsonObject = new JSONObject(stringResponse);

								// getJSONObject throws when episodes is missing or is an array,
								// which sends control to the catch below for the array form.
								JSONObject object = jsonObject.getJSONObject("episodes");
								if (object != null) {


									// Keys are season labels, and each mapped array is appended in
									// key iteration order, so {"1":[e1,e2],"2":[e3]} becomes
									// [e1,e2,e3].
									Iterator<String> iterator = object.keys();


										while (iterator.hasNext()) {

											String key = iterator.next();

											// Values that are not arrays are skipped without
											// error.
											if (object.get(key) instanceof JSONArray) {
												JSONArray jsonArray = new JSONArray(object.get(key).toString());
												int jsonArrayLength = jsonArray.length();
												for (int i = 0; i < jsonArrayLength; i++) {

													// getJSONObject throws if an element is not an
													// object, which abandons this path for the fallback.
													JSONObject episodeObject = jsonArray.getJSONObject(i);

													final VodItem episodeModel = new VodItem();

													if (episodeObject.has("id")) {
														episodeModel.setId(episodeObject.getString("id"));
													}

													if (episodeObject.has("title")) {
														episodeModel.setTitle(episodeObject.getString("title"));
													}

													if (episodeObject.has("container_extension")) {
														episodeModel.setContainerExtension(episodeObject.getString("container_extension"));
													}

													if (episodeObject.has("added")) {
														episodeModel.setAdded(episodeObject.getString("added"));
													}

													if (episodeObject.has("season")) {
														// getInt accepts numbers and numeric strings such as
														// "2". Any other season value throws and abandons
														// this path.
														episodeModel.setSeason(episodeObject.getInt("season"));
													}

													if (episodeObject.has("info")) {
														// optJSONObject returns null when info is not an
														// object, so the inner fields stay unset instead of
														// throwing.
														JSONObject infoObject = episodeObject.optJSONObject("info");
														if (infoObject != null) {

															if (infoObject.has("movie_image")) {
																episodeModel.setMovieImage(infoObject.getString("movie_image"));
															}

															if (infoObject.has("plot")) {
																episodeModel.setPlot(infoObject.getString("plot"));
															}

															if (infoObject.has("releasedate")) {
																episodeModel.setReleaseDate(infoObject.getString("releasedate"));
															}

															if (infoObject.has("rating")) {
																episodeModel.setRating(infoObject.getString("rating"));
															}

															if (infoObject.has("name")) {
																episodeModel.setName(infoObject.getString("name"));
															}

															if (infoObject.has("duration")) {
																episodeModel.setDuration(infoObject.getString("duration"));
															}
														}
													}
													episodes.add(episodeModel);
												}
											}
										}
										// The list is cached before the callback runs, so the
										// callback can already read it from CacheManager.
										CacheManager.getInstance().setEpisodeList(episodes);
										episodeCallback.onLoaded(episodes);
								}

							}catch (Exception e){
								// "episodes" is not an object: parse it as an array of season arrays
								JSONArray array;
								// The response text is parsed again from scratch. If episodes is
								// neither an object nor an array, or any element is malformed,
								// this path throws too and ends in onWarning.
								JSONObject jsonObject = null;
								try {
									jsonObject = new JSONObject(stringResponse);
									array = jsonObject.getJSONArray("episodes");
									if (array != null) {
										for (int i = 0; i <array.length(); i++) {


											// Each season element is parsed again from its text;
											// an element that is not an array throws and fails the
											// whole load.
											JSONArray jsonArray = new JSONArray(array.get(i).toString());
											int jsonArrayLength = jsonArray.length();
											for (int j = 0; j < jsonArrayLength; j++) {

												JSONObject object = jsonArray.getJSONObject(j);


												final VodItem episodeModel = new VodItem();

												if (object.has("id")) {
													episodeModel.setId(object.getString("id"));
												}

												if (object.has("title")) {
													episodeModel.setTitle(object.getString("title"));
												}

												if (object.has("container_extension")) {
													episodeModel.setContainerExtension(object.getString("container_extension"));
												}

												if (object.has("added")) {
													episodeModel.setAdded(object.getString("added"));
												}

												if (object.has("season")) {
													episodeModel.setSeason(object.getInt("season"));
												}

												if (object.has("info")) {
													JSONObject infoObject = object.optJSONObject("info");
													if (infoObject != null) {

														if (infoObject.has("movie_image")) {
															episodeModel.setMovieImage(infoObject.getString("movie_image"));
														}

														if (infoObject.has("plot")) {
															episodeModel.setPlot(infoObject.getString("plot"));
														}

														if (infoObject.has("releasedate")) {
															episodeModel.setReleaseDate(infoObject.getString("releasedate"));
														}

														if (infoObject.has("rating")) {
															episodeModel.setRating(infoObject.getString("rating"));
														}

														if (infoObject.has("name")) {
															episodeModel.setName(infoObject.getString("name"));
														}

														if (infoObject.has("duration")) {
															episodeModel.setDuration(infoObject.getString("duration"));
														}
													}
												}

												episodes.add(episodeModel);
											}
										}
										// Same ordering as the object form: seasons in array
										// order, and episodes within each season in their own
										// order.
										CacheManager.getInstance().setEpisodeList(episodes);
										episodeCallback.onLoaded(episodes);
									}
								} catch (Exception e1) {
									// Any failure here, including a missing episodes key, is
									// reported as a warning, and nothing is cached.
									episodeCallback.onWarning("Something went wrong");
								}
							}

						}else {
							// A successful status with a null body is the only case reported
							// through onError; the other failures use onWarning.
							episodeCallback.onError("No data");
						}
					}else{
						episodeCallback.onWarning("Network error occured! Please try again");
					}
				}
				@Override
				public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {
					episodeCallback.onWarning("Something went wrong");
				}
			});
		}else{
			episodeCallback.onWarning("Network error occurred! Please check your internet connection");
		}
	}

	/**
	 * Downloads the full series list with the action get_series and builds one Series for each
	 * array element, in response order. The results are reported together to onSeriesItems.
	 */
	public void loadSeries(){
		if(AppUtils.isNetworkAvailable(context)) {
			apiService = ApiClientFactory.buildRetrofit(AccountPrefs.getServerUrl(context)).create(PlayerApi.class);
			apiService.getSeriesList(username, password, "get_series").enqueue(new Callback<JsonArray>() {

				@Override
				public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
					// Only a successful status with a non-null body is parsed; anything else goes
					// straight to onSeriesError.
					if(response.isSuccessful() && response.body() != null){

						Gson gson = new Gson();
						String stringResponse = gson.toJson(response.body());

						Series seriesModel;
						ArrayList<Series> seriesModels = new ArrayList<>();

						try {

							// Any exception in the loop, such as a non-object element or a
							// non-numeric num, discards the whole list and reports onSeriesError.
							JSONArray array = new JSONArray(stringResponse);

							for (int i = 0; i < array.length(); i++) {
								seriesModel = new Series();
								JSONObject object = array.getJSONObject(i);

								if (object.has("num")) {
									// num and series_id are read with getInt, so numeric strings
									// are accepted but other text throws.
									seriesModel.setNum(object.getInt("num"));
								}

								if (object.has("name")) {
									seriesModel.setName(object.getString("name"));
								}

								if (object.has("series_id")) {
									seriesModel.setSeriesId(object.getInt("series_id"));
								}

								if (object.has("cover")) {
									seriesModel.setCover(object.getString("cover"));
								}
								if (object.has("cover")) {
									seriesModel.setCover(object.getString("cover"));
								}

								if (object.has("plot")) {
									seriesModel.setPlot(object.getString("plot"));
								}
								if (object.has("cast")) {
									seriesModel.setCast(object.getString("cast"));
								}
								if (object.has("director")) {
									seriesModel.setDirector(object.getString("director"));
								}

								if (object.has("genre")) {
									seriesModel.setGenre(object.getString("genre"));
								}

								if (object.has("releaseDate")) {
									seriesModel.setReleaseDate(object.getString("releaseDate"));
								}

								if (object.has("last_modified")) {
									seriesModel.setLastModified(object.getString("last_modified"));
								}

								if (object.has("rating")) {
									seriesModel.setRating(object.getString("rating"));
								}

								if (object.has("youtube_trailer")) {
									seriesModel.setYoutubeTrailer(object.getString("youtube_trailer"));
								}


								if (object.has("category_id")) {
									seriesModel.setCategoryId(object.getString("category_id"));
								}

								// backdrop_path may be an object, an array or a plain string
								if (object.has("backdrop_path")) {
									// Here the array lookup runs only when the value is not an
									// object, and a plain string reaches the final branch.
									JSONObject backdropObject = object.optJSONObject("backdrop_path");
									if (backdropObject != null) {
										StringBuilder stringBuilder = new StringBuilder();
										// The object's values are joined with commas like the
										// array's: {"1":"a","2":"b"} becomes "a,b".
										for (int a = 0; a < backdropObject.length(); a++) {
											if (a > 0) {
												stringBuilder.append(",");
											}
											stringBuilder.append(backdropObject.get(backdropObject.names().getString(a)));
										}
										String backDropPath = stringBuilder.toString();
										seriesModel.setBackdropPath(backDropPath);
									} else {
										JSONArray jsonArray = object.optJSONArray("backdrop_path");
										if (jsonArray != null) {
											StringBuilder stringBuilder = new StringBuilder();
											// Same join as the other loaders: ["p","q"] yields
											// "p,q".
											for (int z = 0; z < jsonArray.length(); z++) {
												if (z == jsonArray.length()-1) {
													stringBuilder.append(jsonArray.get(z));
												}
												else {
													stringBuilder.append(jsonArray.get(z)).append(",");
												}
											}

											String backDropPath = stringBuilder.toString();
											seriesModel.setBackdropPath(backDropPath);
										} else if (object.has("backdrop_path")) {
											String backdropPath = object.getString("backdrop_path");
											seriesModel.setBackdropPath(backdropPath);
										}
									}
								}

								seriesModels.add(seriesModel);
							}
							contentCallback.onSeriesItems(seriesModels);
						}catch (Exception e){
							contentCallback.onSeriesError("Series Data download Failed by exception");
						}
					}else{
						contentCallback.onSeriesError("Series downloads Failed");
					}
				}
				@Override
				public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable t) {
					contentCallback.onSeriesError("Network error occured! Please try again");
				}
			});
		}else{
			// With no network, the failure is reported through onMovieError rather than
			// onSeriesError.
			contentCallback.onMovieError("Please check Your Internet Connection");
		}
	}

	/**
	 * Sends the same get_series request as loadSeries but reports only failures. A successful
	 * response produces no callback at all, so callers hear back only when the status, body or
	 * network fails.
	 */
	public void checkSeries(){
		if(AppUtils.isNetworkAvailable(context)) {
			apiService = ApiClientFactory.buildRetrofit(AccountPrefs.getServerUrl(context)).create(PlayerApi.class);
			apiService.getSeriesList(username, password, "get_series").enqueue(new Callback<JsonArray>() {

				@Override
				public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {
					if(response.isSuccessful() && response.body() != null){
						// a successful response needs no further handling
					}else {
						contentCallback.onSeriesError("Network error occured! Please try again");
					}
				}
				@Override
				public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable t) {
					contentCallback.onSeriesError("Network error occured! Please try again");
				}
			});
		}else{
			contentCallback.onSeriesError("Network error occurred! Please check your internet connection");
		}
	}
}
