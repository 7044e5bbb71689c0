/*
 * Draws the home world scene and the quest story screens through the shared LichView.lcDraw
 * renderer, and owns the bitmaps those screens need. initBase picks building images from the
 * HttpCommunication object, user-object and object-level tables, and reloads any background image
 * that freeBaseImage released. drawBase then paints one animated frame per call, moving clouds,
 * stepping the fountain and blinking a cursor. initStory turns the M_Event pages of one event into
 * per-page text lines and bitmaps, loading each distinct image once, and drawStory paints the page
 * at nowPage until finishStory is set. Every drawing call goes through thin wrappers that forward
 * to LichView.lcDraw and share its Paint.
 */
package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.co.calvotor.FallenRealms.db_access.M_Event;
import jp.co.calvotor.FallenRealms.db_access.M_Object_Level;
import jp.co.calvotor.FallenRealms.db_access.M_Quest;

/**
 * Holds state for two screens: the home fields (building bitmaps with positions and levels, cloud
 * offsets, fountain timing) and the story fields (per-page arrays sized by initStory).
 */
public class LichDraw2 {
	//内部リソースで読み込むキャラ画像のファイル名とリソースID
	private static String localFileNameTable[] = {"charactors_00b", "charactors_01b", "charactors_02b",
			"charactors_03b", "charactors_04b", "charactors_05b", "charactors_06b", "charactors_07b", "charactors_08b",
			"enemy_0003b", "enemy_0005b", "enemy_0008b", "enemy_0014b", "enemy_0015b", "enemy_0024b", "enemy_0027b",
			"enemy_0030b", "enemy_0039b", "enemy_0040b", "enemy_0042b", "charactors_24b", "charactors_25b",
			"charactors_26b", "charactors_27b", "charactors_28b", "charactors_29b", "charactors_30b", "charactors_31b",
			"charactors_32b", "charactors_33b", "charactors_34b", "charactors_35b", "charactors_36b", "charactors_37b",
			"charactors_38b", "charactors_39b", "charactors_52b", "charactors_00", "charactors_01", "charactors_02",
			"charactors_03", "charactors_04", "charactors_05", "charactors_06", "charactors_07", "charactors_08",
			"charactors_09", "enemy_0003", "enemy_0005", "enemy_0008", "enemy_0014", "enemy_0015", "enemy_0024",
			"enemy_0027", "enemy_0030", "enemy_0039", "enemy_0040", "enemy_0042", "charactors_24", "charactors_25",
			"charactors_26", "charactors_27", "charactors_28", "charactors_29", "charactors_30", "charactors_31",
			"charactors_32", "charactors_33", "charactors_34", "charactors_35", "charactors_36", "charactors_37",
			"charactors_38", "charactors_39", "charactors_52"};
	/**
	 * Parallel to localFileNameTable: entry j of that array is the text searched for in a
	 * character image URL, and entry j here is the drawable loaded on a match, so both arrays must
	 * keep the same length and order. Each "b" name sits before its plain name, and the search
	 * stops at the first hit, so a URL containing "charactors_00b" gets the b resource rather than
	 * matching the shorter "charactors_00".
	 */
	private static int localFileResourceTable[] = {R.drawable.charactors_00b, R.drawable.charactors_01b,
			R.drawable.charactors_02b, R.drawable.charactors_03b, R.drawable.charactors_04b, R.drawable.charactors_05b,
			R.drawable.charactors_06b, R.drawable.charactors_07b, R.drawable.charactors_08b, R.drawable.enemy_0003b,
			R.drawable.enemy_0005b, R.drawable.enemy_0008b, R.drawable.enemy_0014b, R.drawable.enemy_0015b,
			R.drawable.enemy_0024b, R.drawable.enemy_0027b, R.drawable.enemy_0030b, R.drawable.enemy_0039b,
			R.drawable.enemy_0040b, R.drawable.enemy_0042b, R.drawable.charactors_24b, R.drawable.charactors_25b,
			R.drawable.charactors_26b, R.drawable.charactors_27b, R.drawable.charactors_28b, R.drawable.charactors_29b,
			R.drawable.charactors_30b, R.drawable.charactors_31b, R.drawable.charactors_32b, R.drawable.charactors_33b,
			R.drawable.charactors_34b, R.drawable.charactors_35b, R.drawable.charactors_36b, R.drawable.charactors_37b,
			R.drawable.charactors_38b, R.drawable.charactors_39b, R.drawable.charactors_52b, R.drawable.charactors_00,
			R.drawable.charactors_01, R.drawable.charactors_02, R.drawable.charactors_03, R.drawable.charactors_04,
			R.drawable.charactors_05, R.drawable.charactors_06, R.drawable.charactors_07, R.drawable.charactors_08,
			R.drawable.charactors_09, R.drawable.enemy_0003, R.drawable.enemy_0005, R.drawable.enemy_0008,
			R.drawable.enemy_0014, R.drawable.enemy_0015, R.drawable.enemy_0024, R.drawable.enemy_0027,
			R.drawable.enemy_0030, R.drawable.enemy_0039, R.drawable.enemy_0040, R.drawable.enemy_0042,
			R.drawable.charactors_24, R.drawable.charactors_25, R.drawable.charactors_26, R.drawable.charactors_27,
			R.drawable.charactors_28, R.drawable.charactors_29, R.drawable.charactors_30, R.drawable.charactors_31,
			R.drawable.charactors_32, R.drawable.charactors_33, R.drawable.charactors_34, R.drawable.charactors_35,
			R.drawable.charactors_36, R.drawable.charactors_37, R.drawable.charactors_38, R.drawable.charactors_39,
			R.drawable.charactors_52};

	/**描画ペイント*/
	Paint p;
	
	/**
	 * infoBar and the two bubble bitmaps are references to lcDraw's own bitmaps, copied in the
	 * constructor, not separate images.
	 */
	public Bitmap infoBar;
	public Bitmap fukidashi;
	public Bitmap fukidashi_b;
	
	public Bitmap cursol_b_0;
	public Bitmap cursol_b_1;
	/**
	 * Horizontal mirror of fukidashi, made once in the constructor and drawn when a page's
	 * talk_person is 1.
	 */
	public Bitmap fukidashiReverse;
	
	//ショップ
	public Bitmap build_shop;
	/**
	 * For each building, x and y come from the master object entry and the level from the matching
	 * user object; initBase reloads the bitmap when the stored level differs from the user's.
	 */
	public int shopX;
	public int shopY;
	public int shopLevel;
	
	public Bitmap build_muse;
	public int museX;
	public int museY;
	public int museLevel;
	//ギルド
	public Bitmap build_guild;
	public int guildX;
	public int guildY;
	public int guildLevel;
	
	public Bitmap build_colosseum;
	public int colosseumX;
	public int colosseumY;
	public int colosseumLevel;
	
	public Bitmap build_chemical;
	public int chemicalX;
	public int chemicalY;
	public int chemicalLevel;
	//倉庫
	public Bitmap build_warehouse;
	public int wareHouseX;
	public int wareHouseY;
	public int wareHouseLevel;
	
	public Bitmap bg_sky;
	public Bitmap bg_mountain;
	public Bitmap bg_cloud_1;
	public Bitmap bg_cloud_2;
	public Bitmap bg_ground;
	
	//home背景、泉
	public Bitmap bg_fountain[] = new Bitmap[3];
	public Bitmap home_cover;
	public Bitmap home_cover_reverse;
	/**
	 * drawBase decrements entries 0 and 1 of homeCloudPosX by hand instead of looping, so changing
	 * this count needs that code changed too.
	 */
	private final int HOME_CLOUD_NUM = 2;
	public Bitmap home_cloud[] = new Bitmap[HOME_CLOUD_NUM];
	public int homeCloudPosX[] = new int[HOME_CLOUD_NUM];
	public int homeCloudPosY[] = new int[HOME_CLOUD_NUM];
	
	/**
	 * frameCount counts drawBase calls and wraps at 1000; the cloud offsets run from 0 down to
	 * -799 and then reset to 0.
	 */
	private int frameCount;
	private int offsetCloud1;
	private int offsetCloud2;
	
	//ストーリー
	public Bitmap window_story[] = new Bitmap[2];
	public Bitmap window_grad[] = new Bitmap[2];
	public Bitmap window_storytitle;
	/**
	 * Indexed by page number and filled by initStory; pages that name the same image URL hold the
	 * same Bitmap object.
	 */
	private Bitmap bg_img[];
	private Bitmap char_img1[];
	private Bitmap char_img2[];
	public Bitmap story_grad;
	private int storyFrameCount;
	/**
	 * While true, drawStory draws nothing and returns nowPage at once; initStory sets it to false
	 * and sets nowPage to 0.
	 */
	public boolean finishStory = true;
	public int nowPage;
	public int pageNum;
	private byte eventKind;
	private M_Event[] event;
	/**
	 * One array of text lines per page, built from event and event_jp; drawStory uses strArray
	 * when LichView.userLang is 0, else strArray_jp.
	 */
	private String[][] strArray;
	private String[][] strArray_jp;
	/**
	 * Decides whether drawStory shows the second character image: it is drawn only when this is 2.
	 */
	private int joinNum;
	private String questName;
	private String questName_jp;
	
	/*
	 * ベースコンストラクター
	 */
	public LichDraw2() {
		// LichView.lcDraw must already exist, since its Paint and bitmaps are read here; p is the
		// same Paint object, so colour, size and shadow set through p also apply to lcDraw's
		// drawing.
		p = LichView.lcDraw.p;
		
		infoBar = LichView.lcDraw.infoBar;
		fukidashi = LichView.lcDraw.fukidashi;
		fukidashi_b = LichView.lcDraw.fukidashi_b;
		
		cursol_b_0 = LichView.resLoad(R.drawable.cursol_b_0);
		cursol_b_1 = LichView.resLoad(R.drawable.cursol_b_1);
		
		window_story[0] = LichView.resLoad(R.drawable.window_story);
		// The right half of the story window is the left half mirrored, drawn at x 400 beside the
		// original at x 100; the gradient is flipped vertically so one bitmap serves as both top
		// edge (y 169) and bottom edge (y 350).
		window_story[1] = reverseBitmapX(LichView.resLoad(R.drawable.window_story));
		window_grad[0] = LichView.resLoad(R.drawable.window_grad);
		window_grad[1] = reverseBitmapY(LichView.resLoad(R.drawable.window_grad));
		window_storytitle = LichView.resLoad(R.drawable.window_storytitle);
		fukidashiReverse = reverseBitmapX(fukidashi);

		bg_fountain[0] = LichView.resLoad(R.drawable.bg_fountain_1);
		bg_fountain[1] = LichView.resLoad(R.drawable.bg_fountain_2);
		bg_fountain[2] = LichView.resLoad(R.drawable.bg_fountain_3);
		bg_sky = LichView.resLoad(R.drawable.bg_sky);
		bg_mountain = LichView.resLoad(R.drawable.bg_mountain);
		bg_cloud_1 = LichView.resLoad(R.drawable.bg_cloud_1);
		bg_cloud_2 = LichView.resLoad(R.drawable.bg_cloud_2);
		bg_ground = LichView.resLoad(R.drawable.bg_ground);
		home_cover = LichView.resLoad(R.drawable.home_cover);
		home_cover_reverse = reverseBitmapX(LichView.resLoad(R.drawable.home_cover));
		// Each cloud slot gets its own decoded bitmap, so freeBaseImage can recycle every slot on
		// its own.
		for (int i = 0; i < HOME_CLOUD_NUM; i++) home_cloud[i] = LichView.resLoad(R.drawable.home_cloud);
		story_grad = LichView.resLoad(R.drawable.story_grad);
	}
	
	/**
	 * ワールド画像読み込み
	 */
	public void initBase(){
		// Puts the two home clouds back to their fixed start positions on every call.
		posInit();
		int len = HttpCommunication.mObject.length;
		for(int i=0;i<len;i++){
			// kind selects which building a master object is: 1 shop, 2 muse, 3 guild, 4
			// warehouse, 5 colosseum, 6 chemical; other kinds are skipped.
			if(HttpCommunication.mObject[i].kind == 1){
				for(int j=0;j<HttpCommunication.userObject.length;j++){
					// Finds the user's record for this object by obj_id; the building is drawn
					// only if such a record exists.
					if(HttpCommunication.mObject[i].obj_id.equals(HttpCommunication.userObject[j].obj_id)){
						// Reloads only when nothing is loaded yet or the level has changed, so
						// repeated initBase calls do not reload an unchanged building.
						if(build_shop == null || shopLevel != HttpCommunication.userObject[j].level){
							shopLevel = HttpCommunication.userObject[j].level;
							shopX = HttpCommunication.mObject[i].x;
							shopY = HttpCommunication.mObject[i].y;
							try{
								// img1 from the level record for this object and level is matched
								// by substring against the known shop image names; each break here
								// leaves the user-object loop once an image is loaded.
								String img1 = M_Object_Level.selectByPK(HttpCommunication.mObjectLevel,HttpCommunication.mObject[i].obj_id, (short)shopLevel).img1;
								if(img1.indexOf("build_shop_1a") != -1) {
									build_shop = LichView.resLoad(R.drawable.build_shop_1a);
									break;
								} else if(img1.indexOf("build_shop_2a") != -1) {
									build_shop = LichView.resLoad(R.drawable.build_shop_2a);
									break;
								} else if(img1.indexOf("build_shop_3a") != -1) {
									build_shop = LichView.resLoad(R.drawable.build_shop_3a);
									break;
								} else if(img1.indexOf("build_shop_4a") != -1) {
									build_shop = LichView.resLoad(R.drawable.build_shop_4a);
									break;
								} else if(img1.indexOf("build_shop_5a") != -1) {
									build_shop = LichView.resLoad(R.drawable.build_shop_5a);
									break;
								}
							}
							catch(Exception e){
							}
							// Reached when no name matched or the lookup threw; level and position
							// are already updated but build_shop keeps its previous bitmap, or
							// stays null on the first load.
							break;
						}
					}
				}
			}
			else if(HttpCommunication.mObject[i].kind == 2){
				for(int j=0;j<HttpCommunication.userObject.length;j++){
					if(HttpCommunication.mObject[i].obj_id.equals(HttpCommunication.userObject[j].obj_id)){
						if(build_muse == null || museLevel != HttpCommunication.userObject[j].level){
							museLevel = HttpCommunication.userObject[j].level;
							museX = HttpCommunication.mObject[i].x;
							museY = HttpCommunication.mObject[i].y;
							try{
								String img1 = M_Object_Level.selectByPK(HttpCommunication.mObjectLevel,HttpCommunication.mObject[i].obj_id, (short)museLevel).img1;
								if(img1.indexOf("build_muse_1a") != -1) {
									build_muse = LichView.resLoad(R.drawable.build_muse_1a);
									break;
								} else if(img1.indexOf("build_muse_2a") != -1) {
									build_muse = LichView.resLoad(R.drawable.build_muse_2a);
									break;
								} else if(img1.indexOf("build_muse_3a") != -1) {
									build_muse = LichView.resLoad(R.drawable.build_muse_3a);
									break;
								} else if(img1.indexOf("build_muse_4a") != -1) {
									build_muse = LichView.resLoad(R.drawable.build_muse_4a);
									break;
								} else if(img1.indexOf("build_muse_5a") != -1) {
									build_muse = LichView.resLoad(R.drawable.build_muse_5a);
									break;
								}
							}
							catch(Exception e){
							}
							break;
						}
					}
				}
			}
			else if(HttpCommunication.mObject[i].kind == 3){
				for(int j=0;j<HttpCommunication.userObject.length;j++){
					if(HttpCommunication.mObject[i].obj_id.equals(HttpCommunication.userObject[j].obj_id)){
						if(build_guild == null || guildLevel != HttpCommunication.userObject[j].level){
							guildLevel = HttpCommunication.userObject[j].level;
							guildX = HttpCommunication.mObject[i].x;
							guildY = HttpCommunication.mObject[i].y;
							try{
								String img1 = M_Object_Level.selectByPK(HttpCommunication.mObjectLevel,HttpCommunication.mObject[i].obj_id, (short)guildLevel).img1;
								if(img1.indexOf("build_guild_1a") != -1) {
									build_guild = LichView.resLoad(R.drawable.build_guild_1a);
									break;
								} else if(img1.indexOf("build_guild_2a") != -1) {
									build_guild = LichView.resLoad(R.drawable.build_guild_2a);
									break;
								} else if(img1.indexOf("build_guild_3a") != -1) {
									build_guild = LichView.resLoad(R.drawable.build_guild_3a);
									break;
								} else if(img1.indexOf("build_guild_4a") != -1) {
									build_guild = LichView.resLoad(R.drawable.build_guild_4a);
									break;
								} else if(img1.indexOf("build_guild_5a") != -1) {
									build_guild = LichView.resLoad(R.drawable.build_guild_5a);
									break;
								}
							}
							catch(Exception e){
							}
							break;
						}
					}
				}
			}
			else if(HttpCommunication.mObject[i].kind == 4){
				for(int j=0;j<HttpCommunication.userObject.length;j++){
					if(HttpCommunication.mObject[i].obj_id.equals(HttpCommunication.userObject[j].obj_id)){
						if(build_warehouse == null || wareHouseLevel != HttpCommunication.userObject[j].level){
							wareHouseLevel = HttpCommunication.userObject[j].level;
							wareHouseX = HttpCommunication.mObject[i].x;
							wareHouseY = HttpCommunication.mObject[i].y;
							try{
								String img1 = M_Object_Level.selectByPK(HttpCommunication.mObjectLevel,HttpCommunication.mObject[i].obj_id, (short)wareHouseLevel).img1;
								// The warehouse has a single known image name; any other img1
								// leaves build_warehouse as it was.
								if(img1.indexOf("build_quest_1a") != -1) {
									build_warehouse = LichView.resLoad(R.drawable.build_quest_1a);
									break;
								}
							}
							catch(Exception e){
							}
							break;
						}
					}
				}
			}
			else if(HttpCommunication.mObject[i].kind == 5){
				for(int j=0;j<HttpCommunication.userObject.length;j++){
					if(HttpCommunication.mObject[i].obj_id.equals(HttpCommunication.userObject[j].obj_id)){
						if(build_colosseum == null || colosseumLevel != HttpCommunication.userObject[j].level){
							colosseumLevel = HttpCommunication.userObject[j].level;
							colosseumX = HttpCommunication.mObject[i].x;
							colosseumY = HttpCommunication.mObject[i].y;
							try{
								String img1 = M_Object_Level.selectByPK(HttpCommunication.mObjectLevel,HttpCommunication.mObject[i].obj_id, (short)colosseumLevel).img1;
								// Colosseum and chemical accept two local forest images by file
								// name; any other img1 uses the bitmap from the level record's
								// getImg1 instead of a packaged resource.
								if(img1.indexOf("bg_forest_1.png") != -1) {
									build_colosseum = LichView.resLoad(R.drawable.bg_forest_1);
									break;
								} else if(img1.indexOf("bg_forest_2.png") != -1){
									build_colosseum = LichView.resLoad(R.drawable.bg_forest_2);
									break;
								} else {
									build_colosseum = M_Object_Level.selectByPK(HttpCommunication.mObjectLevel,HttpCommunication.mObject[i].obj_id, (short)colosseumLevel).getImg1();
									break;
								}
							}
							catch(Exception e){
							}
							break;
						}
					}
				}
			}
			else if(HttpCommunication.mObject[i].kind == 6){
				for(int j=0;j<HttpCommunication.userObject.length;j++){
					if(HttpCommunication.mObject[i].obj_id.equals(HttpCommunication.userObject[j].obj_id)){
						if(build_chemical == null || chemicalLevel != HttpCommunication.userObject[j].level){
							chemicalLevel = HttpCommunication.userObject[j].level;
							chemicalX = HttpCommunication.mObject[i].x;
							chemicalY = HttpCommunication.mObject[i].y;
							try{
								String img1 = M_Object_Level.selectByPK(HttpCommunication.mObjectLevel,HttpCommunication.mObject[i].obj_id, (short)chemicalLevel).img1;
								if(img1.indexOf("bg_forest_1.png") != -1) {
									build_chemical = LichView.resLoad(R.drawable.bg_forest_1);
									break;
								} else if(img1.indexOf("bg_forest_2.png") != -1){
									build_chemical = LichView.resLoad(R.drawable.bg_forest_2);
									break;
								} else {
									build_chemical = M_Object_Level.selectByPK(HttpCommunication.mObjectLevel,HttpCommunication.mObject[i].obj_id, (short)chemicalLevel).getImg1();
									break;
								}
							}
							catch(Exception e){
							}
							break;
						}
					}
				}
			}
		}
		// freeBaseImage nulls these backgrounds, so each one is loaded again here only if it is
		// missing, letting the home screen be restored after a free.
		if (bg_fountain[0] == null) bg_fountain[0] = LichView.resLoad(R.drawable.bg_fountain_1);
		if (bg_fountain[1] == null) bg_fountain[1] = LichView.resLoad(R.drawable.bg_fountain_2);
		if (bg_fountain[2] == null) bg_fountain[2] = LichView.resLoad(R.drawable.bg_fountain_3);
		if (bg_sky == null) bg_sky = LichView.resLoad(R.drawable.bg_sky);
		if (bg_mountain == null) bg_mountain = LichView.resLoad(R.drawable.bg_mountain);
		if (bg_cloud_1 == null) bg_cloud_1 = LichView.resLoad(R.drawable.bg_cloud_1);
		if (bg_cloud_2 == null) bg_cloud_2 = LichView.resLoad(R.drawable.bg_cloud_2);
		if (bg_ground == null) bg_ground = LichView.resLoad(R.drawable.bg_ground);
		if (home_cover == null) home_cover = LichView.resLoad(R.drawable.home_cover);
		if (home_cover_reverse == null) home_cover_reverse = reverseBitmapX(LichView.resLoad(R.drawable.home_cover));
		for (int i = 0; i < HOME_CLOUD_NUM; i++) {
			if (home_cloud[i] == null) home_cloud[i] = LichView.resLoad(R.drawable.home_cloud);
		}
	}
	
	/**
	 * ワールド画像解放
	 */
	public void freeBaseImage(){
		// Recycles each home bitmap and nulls its field, so a later initBase sees null and loads
		// again; building levels are kept, but the null check in initBase forces a reload anyway.
		if(build_shop != null){build_shop.recycle();build_shop = null;}
		if(build_guild != null){build_guild.recycle();build_guild = null;}
		if(build_muse != null){build_muse.recycle();build_muse = null;}
		if(build_colosseum != null){build_colosseum.recycle();build_colosseum = null;}
		if(build_chemical != null){build_chemical.recycle();build_chemical = null;}
		if(build_warehouse != null){build_warehouse.recycle();build_warehouse = null;}
		if(bg_fountain != null) {
			for (int i = 0; i < bg_fountain.length; i++) {
				bg_fountain[i].recycle();
				bg_fountain[i] = null;
			}
		}
		if(bg_sky != null){bg_sky.recycle();bg_sky = null;}
		if(bg_mountain != null){bg_mountain.recycle();bg_mountain = null;}
		if(bg_cloud_1 != null){bg_cloud_1.recycle();bg_cloud_1 = null;}
		if(bg_cloud_2 != null){bg_cloud_2.recycle();bg_cloud_2 = null;}
		if(bg_ground != null){bg_ground.recycle();bg_ground = null;}
		if(home_cover != null){home_cover.recycle();home_cover = null;}
		if(home_cover_reverse != null){home_cover_reverse.recycle();home_cover_reverse = null;}
		if(home_cloud != null) {
			for (int i = 0; i < home_cloud.length; i++) {
				home_cloud[i].recycle();
				home_cloud[i] = null;
			}
		}
		// Asks the runtime to collect the freed bitmaps straight away.
		System.gc();
	}
	
	private void posInit() {
		for (int i = 0; i < HOME_CLOUD_NUM; i++) {
			// Each cloud is seeded with its own index, so every call gives the same positions: x
			// in 0..799 and y in 0..479.
			Random r = new Random();
			r.setSeed(i);
			homeCloudPosX[i] = r.nextInt(800);
			homeCloudPosY[i] = r.nextInt(480);
		}
	}

	/**
	 * ベース画像描画
	 */
	public void drawBase(){
    	try {	
			// Drawn back to front: sky, far clouds, mountains, near clouds, ground, fountain,
			// buildings, drifting clouds, then the side covers on top.
			drawBitmap(bg_sky,0,0);
			
			//雲描画
			drawBitmap(bg_cloud_2,offsetCloud2,0);
			// Each cloud layer is drawn twice, 800 pixels apart, so the screen stays covered while
			// the offset runs from 0 to -799.
			drawBitmap(bg_cloud_2,offsetCloud2+800,0);
			drawBitmap(bg_mountain,0,48);
			drawBitmap(bg_cloud_1,offsetCloud1,0);
			drawBitmap(bg_cloud_1,offsetCloud1+800,0);
			
			//雲移動
			if(frameCount%4 == 0) offsetCloud2--;
			if(frameCount%2 == 0) offsetCloud1--;
			
			//雲2移動
			homeCloudPosX[0]--;
			homeCloudPosX[1]--;
			
			//++++++++++++++++++++++++++++++
			frameCount++;
			if(frameCount == 1000) frameCount = 0;
			if(offsetCloud2 == -800) offsetCloud2 = 0;
			if(offsetCloud1 == -800) offsetCloud1 = 0;
			for (int i = 0; i < HOME_CLOUD_NUM; i++) {
				// A drifting cloud is reset only when its x equals minus its width exactly; it
				// then re-enters at x 800 with a y in 0..479 drawn from a Random seeded by the
				// current time.
				if(homeCloudPosX[i] == 0-home_cloud[i].getWidth()) {
					homeCloudPosX[i] = 800;
					Random r = new Random();
					r.setSeed(LichView.nowTime);
					homeCloudPosY[i] = r.nextInt(480);
				}
			}
			//++++++++++++++++++++++++++++++
			
			//地面
			drawBitmap(bg_ground,0,106);

			//泉
			int no = (int) ( (LichView.nowTime % 2000) / 667 );
			// When the frame index wraps from 2 to 0 and no stop time is set, the time is recorded
			// and frame 2 is drawn again; the next branch keeps frame 2 while the index is 0 and
			// under 1000 ms have passed since then.
			if (no == 0 && preNo == 2 && fountainStopTime == 0) {
				fountainStopTime = LichView.nowTime;
				drawBitmap(bg_fountain[preNo], 358, 270);
			} else if (no == 0 && preNo == 2 && LichView.nowTime - fountainStopTime < 1000) {
				drawBitmap(bg_fountain[preNo], 358, 270);
			} else if (no == 0 && preNo == 2 && LichView.nowTime - fountainStopTime >= 1000) {
				// The third branch is the only place the stop time is cleared, after which frame 0
				// is drawn and preNo follows the clock again.
				fountainStopTime = 0;
				preNo = no;
				drawBitmap(bg_fountain[no], 358, 270);
			} else {
				preNo = no;
				drawBitmap(bg_fountain[no], 358, 270);
			}
			
			// A building whose image could not be chosen stays null and is simply not drawn.
			if(build_shop != null){drawBitmap(build_shop,shopX,shopY);}
			if(build_guild != null){drawBitmap(build_guild,guildX,guildY);}
			if(build_muse != null){drawBitmap(build_muse,museX,museY);}
			if(build_colosseum != null){drawBitmap(build_colosseum,colosseumX,colosseumY);}
			if(build_chemical != null){drawBitmap(build_chemical,chemicalX,chemicalY);}
			if(build_warehouse != null){drawBitmap(build_warehouse,wareHouseX,wareHouseY);}
			
			//雲
			for (int i = 0; i < HOME_CLOUD_NUM; i++) drawBitmap(home_cloud[i],homeCloudPosX[i],homeCloudPosY[i]);
			
			drawBitmap(home_cover,0,0);
			// The cover is drawn at the left edge and its mirror image flush with the right edge
			// of the 800-pixel-wide screen.
			drawBitmap(home_cover_reverse,800-home_cover_reverse.getWidth(),0);
			
			// The pointer beside the warehouse is shown only in questgoyaMode 0 or 2, with no
			// present, bonus, dive, vote or quest screen active.
			if ( (LichView.questgoyaMode == 0 || LichView.questgoyaMode == 2)
					&& !LichView.getPresent && !LichView.loginBonus && !LichView.lcDraw.shareBonus && !LichView.lcDraw.diveBefore && !LichView.voteStars && !LichView.cannotDungeonDive
					&& LichView.appStatN != LichView.ST_QUEST) {
				// Blinks with a period of 30 frames: counts 0..14 draw cursol_g_0 and 15..29 draw
				// cursol_g_1, 135 pixels left of and 30 above the warehouse.
				int wk = LichView.lcDraw.tutorialFrameCount % 30;
				if (wk >= 0 && wk <= 14) {
					drawBitmap(LichView.lcDraw.cursol_g_0, wareHouseX-135, wareHouseY-30);
				} else {
					drawBitmap(LichView.lcDraw.cursol_g_1, wareHouseX-135, wareHouseY-30);
				}
				
				LichView.lcDraw.tutorialFrameCount++;
				if (LichView.lcDraw.tutorialFrameCount == 1000) LichView.lcDraw.tutorialFrameCount = 0;
			}
		} catch (Exception e) {
		}
	}
	
	
	//泉の前回描画コマ
	private int preNo;
	//泉を長く描画用
	private long fountainStopTime;
	
	/**
	 * ストーリー画像読み込み
	 */
	public void initStory(M_Quest m_Quest, String event_id){
		// Disables every tap button, then makes button 84 cover the whole 800x480 screen as the
		// only enabled one while the story shows.
		LichView.tapButtonUse(-1, false);
		LichView.tb[84].setButtonDrawCoord(0, 0, 800, 480, 0, 0, LichView.lcDraw.ox,LichView.lcDraw.oy);
		LichView.tapButtonUse(84, true);
		// Each element of this list becomes one page, in list order.
		List<M_Event> m_Event_list = M_Event.selectByEvent_id(HttpCommunication.mEvent, event_id, HttpCommunication.mQuest);
		nowPage = 0;
		finishStory = false;
		
		// Blocks the calling thread for half a second before the pages are built.
		try {
			/** スレッドをスリープ */
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		pageNum = m_Event_list.size();
		event = new M_Event[m_Event_list.size()];
		strArray = new String[m_Event_list.size()][];
		strArray_jp = new String[m_Event_list.size()][];
		
		// The three caches are rebuilt empty, so images are shared only among pages of this one
		// story.
		loadBitmap_bg = null;
		loadBitmap_bg = new ArrayList<LoadBitmap>();
		loadBitmap_img1 = null;
		loadBitmap_img1 = new ArrayList<LoadBitmap>();
		loadBitmap_img2 = null;
		loadBitmap_img2 = new ArrayList<LoadBitmap>();
		
		///////////////////////////////////////////
		freeStoryImage();
		bg_img = new Bitmap[m_Event_list.size()];
		char_img1 = new Bitmap[m_Event_list.size()];
		char_img2 = new Bitmap[m_Event_list.size()];
		///////////////////////////////////////////
		
		try{
			// If m_Quest is null the exception is swallowed and the quest name fields keep the
			// previous story's values.
			questName = m_Quest.name;
			questName_jp = m_Quest.name_jp;
		}
		catch(Exception e2){
		}
		
		for(int i = 0; i < m_Event_list.size(); i++){
			bg_img[i] = null;
			char_img1[i] = null;
			char_img2[i] = null;

			event[i] = m_Event_list.get(i);
			
			// The regex matches a literal backslash followed by n in the text, not a newline
			// character: the text Hello\nWorld splits into the two lines Hello and World.
			strArray[i] = event[i].event.split("\\\\n");
			strArray_jp[i] = event[i].event_jp.split("\\\\n");
			
			// The window style for the whole story comes from the first page; kinds on later pages
			// are ignored.
			if(i == 0)eventKind = event[i].kind;
			
			boolean exist;
			
			//背景読み込み
			if(event[i].bg_img != null && !event[i].bg_img.equals("")){//URLがある場合
				// Background images are cached by URL string, so a URL shared by several pages is
				// fetched through getBg_img only once.
				exist = false;
				for(int l=0;l<loadBitmap_bg.size();l++){
					if(loadBitmap_bg.get(l).str.equals(event[i].bg_img)){
						exist = true;
						break;
					}
				}
				if(!exist){
					LoadBitmap loadbitmap = new LoadBitmap(event[i].bg_img,event[i].getBg_img());
					loadBitmap_bg.add(loadbitmap);
				}
			}
			
			//キャラ１読み込み
			if(event[i].char_img1 != null && !event[i].char_img1.equals("")){//URLがある場合

				//同じIDの画像を既に取得しているかをスキャン
				exist = false;
				for(int l=0;l<loadBitmap_img1.size();l++){
					if(loadBitmap_img1.get(l).str.equals(event[i].char_img1)){
						exist = true;
						break;
					}
				}
				LoadBitmap lBitmap;
				if(!exist){
					//URLが内部リソースで読み込むデータかを判定
					boolean load = false;
					// A URL that contains any name from localFileNameTable is loaded from the
					// packaged drawable at the same index instead of from the event data.
					for(int j = 0; j < localFileNameTable.length; j++){
						if(event[i].char_img1.indexOf(localFileNameTable[j]) != -1){
							
							//内部から読み込む
							load = true;
							lBitmap = new LoadBitmap();
							lBitmap.str = event[i].char_img1;
							lBitmap.img = LichView.resLoad(localFileResourceTable[j]);
							loadBitmap_img1.add(lBitmap);
							break;
							
						}
					}
					
					// Only when no local name matched does the bitmap come from getChar_img1 on
					// the event.
					if(!load){
						//イベントデータから取得
						lBitmap = new LoadBitmap(event[i].char_img1,event[i].getChar_img1());
						loadBitmap_img1.add(lBitmap);
					}
				}
			}
			
			//キャラ２読み込み
			if(event[i].char_img2 != null && !event[i].char_img2.equals("")){//URLがある場合

				//同じIDの画像を既に取得しているかをスキャン
				exist = false;
				for(int l=0;l<loadBitmap_img2.size();l++){
					if(loadBitmap_img2.get(l).str.equals(event[i].char_img2)){
						exist = true;
						break;
					}
				}
				LoadBitmap lBitmap;
				if(!exist){
					// Same local-table lookup as for the first character, applied to char_img2.
					boolean load = false;
					for(int i3 = 0; i3 < localFileNameTable.length; i3++){
						if(event[i].char_img2.indexOf(localFileNameTable[i3]) != -1){

							load = true;
							lBitmap = new LoadBitmap();
							lBitmap.str = event[i].char_img2;
							lBitmap.img = LichView.resLoad(localFileResourceTable[i3]);
							loadBitmap_img2.add(lBitmap);
							break;

						}
					}
					
					if(!load){
						//イベントデータから取得
						lBitmap = new LoadBitmap(event[i].char_img2,event[i].getChar_img2());
						loadBitmap_img2.add(lBitmap);
					}
				}
			}
		}
		
		// Second pass gives each page the cached bitmap whose URL equals its own; pages with an
		// empty or null URL keep a null slot, which drawStory skips.
		for(int i = 0; i < m_Event_list.size(); i++){
			if(event[i].bg_img != null && !event[i].bg_img.equals("")){//URLがある場合
				for(int j=0;j<loadBitmap_bg.size();j++){
					if(event[i].bg_img.equals(loadBitmap_bg.get(j).str)){
						bg_img[i] = loadBitmap_bg.get(j).img;
					}
				}
			}

			//キャラ１読み込み
			if(event[i].char_img1 != null && !event[i].char_img1.equals("")){//URLがある場合
				for(int j=0;j<loadBitmap_img1.size();j++){
					if(event[i].char_img1.equals(loadBitmap_img1.get(j).str)){
						char_img1[i] = loadBitmap_img1.get(j).img;
					}
				}
			}
			
			//キャラ２読み込み
			if(event[i].char_img2 != null && !event[i].char_img2.equals("")){//URLがある場合
				for(int j=0;j<loadBitmap_img2.size();j++){
					if(event[i].char_img2.equals(loadBitmap_img2.get(j).str)){
						char_img2[i] = loadBitmap_img2.get(j).img;
					}
				}
			}
		}
		
		// Both arrays were sized from the same list, so joinNum ends as 0 when the event has no
		// pages and 2 otherwise.
		if(char_img1.length == 0 || char_img2.length == 0){
			if(char_img1.length == 0){
				joinNum = 0;
			}
			else {
				joinNum = 1;
			}
		}
		else{
			joinNum = 2;
		}
		
		// Restarts the blink timing of the page cursor for the new story.
		storyFrameCount = 0;
	}
	
	List<LoadBitmap> loadBitmap_bg;
	List<LoadBitmap> loadBitmap_img1;
	List<LoadBitmap> loadBitmap_img2;
	
	/**
	 * Pairs an image URL with the bitmap loaded for it; initStory compares str with equals to find
	 * a cached bitmap.
	 */
	class LoadBitmap{
		public String str;
		public Bitmap img;
		
		LoadBitmap(){
		}
		
		LoadBitmap(String str, Bitmap bmp){
			this.str= str;
			this.img= bmp;
		}
	}
	
	public void freeStoryImage(){
		// Recycles every non-null page bitmap and nulls its slot; the arrays themselves stay
		// allocated until initStory replaces them.
		if(bg_img != null){for(int j = 0;j<bg_img.length;j++){if(bg_img[j] != null){bg_img[j].recycle();bg_img[j] = null;}}}
		if(char_img1 != null){for(int j = 0;j<char_img1.length;j++){if(char_img1[j] != null){char_img1[j].recycle();char_img1[j] = null;}}}
		if(char_img2 != null){for(int j = 0;j<char_img2.length;j++){if(char_img2[j] != null){char_img2[j].recycle();char_img2[j] = null;}}}
		System.gc();
	}
	
	/**
	 * ストーリー描画
	 */
	public int drawStory() {
		// Nothing is drawn once the story is finished; the current page index is still returned.
		if(finishStory){
			return nowPage;
		}
		try {
			//背景
			if(bg_img[nowPage] != null){drawBitmap(bg_img[nowPage],0,0);}
			// White is set for the quest name and may be changed by each text segment below, so
			// later drawing must set its own colour.
			p.setColor(Color.WHITE);
			
			//クエスト名
			drawBitmapCenter(infoBar,400,25);
			p.setShadowLayer(3, 3, 3, Color.BLACK);
			p.setTextSize(18);
			// The quest name is centred at x 400 on the info bar, chosen by the same language rule
			// as the page text.
			if(LichView.userLang == 0)drawTextCenterX(questName,400,33);
			else drawTextCenterX(questName_jp,400,33);
			// A shadow radius of 0 turns the shadow off again, so it does not spill into the
			// images drawn next.
			p.setShadowLayer(0, 3, 3, Color.BLACK);

			//会話ウィンドウ
			if(eventKind == 1){
				// Kind 1 shows a framed story window with no characters; kind 2, below, shows
				// characters with a speech bubble.
				drawBitmap(window_story[0],100,168);
				drawBitmap(window_story[1],400,168);
				drawBitmap(window_grad[0],123,169);
				drawBitmap(window_grad[1],123,350);
			}
			//会話
			else if(eventKind == 2){
				
				//キャラ１
				if(char_img1[nowPage] != null){drawBitmap(char_img1[nowPage],(800-char_img1[nowPage].getWidth()),0);}
				
				//キャラ２
				if(joinNum == 2 && char_img2[nowPage] != null){drawBitmap(char_img2[nowPage],0,0);}
				
				//フィルター
				drawBitmap(story_grad,0,480 - story_grad.getHeight());
				
				//吹き出し
				if(event[nowPage].talk_person == 0){
					// talk_person chooses the bubble: 0 fukidashi_b, 1 the mirrored bubble, 2
					// fukidashi; any other value draws none.
					drawBitmap(fukidashi_b, 70, 302);
				}
				else if(event[nowPage].talk_person == 1){
					drawBitmap(fukidashiReverse, 70, 302);
				}
				else if(event[nowPage].talk_person == 2){
					drawBitmap(fukidashi, 70, 302);
				}
				
				// The base cursor is always drawn, and the overlay appears for frames 0..14 of
				// each 30-frame cycle, making it blink.
				int wk = storyFrameCount % 30;
				drawBitmap(cursol_b_0, 680, 432);
				if(wk >= 0 && wk <= 14)	drawBitmap(cursol_b_1, 668, 420);
			}
			
			//テキスト
			p.setTextSize(18);
			if(LichView.userLang == 0){
				// replaceKakuKakko fills sp with one array of coloured segments per text line;
				// each segment is drawn right after the previous one using its measured width.
				StringPlus[][] sp = new StringPlus[strArray[nowPage].length][];
				StringPlus.replaceKakuKakko(sp, strArray[nowPage], p);
				for(int i = 0; i < sp.length; i++){
					int dX = 0;
					for(int j = 0; j < sp[i].length; j++){
						p.setColor(sp[i][j].color);
						p.setShadowLayer(2, 2, 2, Color.BLACK);
						if(eventKind == 1){
							// Kind 1 text starts at (155, 220) and kind 2 text at (100, 376); each
							// line sits 20 pixels below the one before.
							drawText(sp[i][j].str,155+dX,220 + 20*i);
						}
						else if(eventKind == 2){
							drawText(sp[i][j].str,100+dX,376 + 20*i);
						}
						// The shadow is switched on for each segment and off again after it, so
						// only text gets a shadow.
						p.setShadowLayer(0, 2, 2, Color.BLACK);
						dX += sp[i][j].measure;
					}
				}	
			}	
			else{
				StringPlus[][] sp = new StringPlus[strArray_jp[nowPage].length][];
				StringPlus.replaceKakuKakko(sp, strArray_jp[nowPage], p);
				for(int i = 0; i < sp.length; i++){
					int dX = 0;
					for(int j = 0; j < sp[i].length; j++){
						p.setColor(sp[i][j].color);
						p.setShadowLayer(2, 2, 2, Color.BLACK);
						if(eventKind == 1){
							drawText(sp[i][j].str,155+dX,220 + 20*i);
						}
						else if(eventKind == 2){
							drawText(sp[i][j].str,100+dX,376 + 20*i);
						}
						p.setShadowLayer(0, 2, 2, Color.BLACK);
						dX += sp[i][j].measure;
					}
				}	
			}

			// Only the conversation style advances the frame counter, since only it draws the
			// blinking cursor.
			if(eventKind == 2){
				storyFrameCount++;
				if(storyFrameCount == 1000) storyFrameCount = 0;
			}
		} 
		catch (Exception e) {
		}
		return nowPage;
	}



	/** 線の描画 **/
	public final void drawLine(int sx,int sy,int ex,int ey){
		// These wrappers forward to LichView.lcDraw unchanged, so this class draws on the same
		// canvas and with the same Paint as lcDraw.
		LichView.lcDraw.drawLine(sx, sy, ex, ey);
	}
	/** 図形(四角)の縁の描画 **/
	public final void drawRect(int sx,int sy,int wid,int hei,int stw){
		LichView.lcDraw.drawRect(sx, sy, wid, hei, stw);
	}	
	/** 図形(四角)の中身の描画 **/
	public final void drawFillRect(int sx,int sy,int wid,int hei){
		LichView.lcDraw.drawFillRect(sx, sy, wid, hei);
	}
	/** 画像の描画 **/
	public final void drawBitmap(Bitmap bimg,float x,float y){
		LichView.lcDraw.drawBitmap(bimg, x, y);
	}
	/** 画像の描画(センター指定) **/
	public final void drawBitmapCenter(Bitmap bimg,float cx,float cy){
		LichView.lcDraw.drawBitmapCenter(bimg, cx, cy);
	}
	/** 画像の描画(x,y変形) **/
	public final void drawBitmapScale2(Bitmap bimg,float x,float y,float wsc,float hsc){
		LichView.lcDraw.drawBitmapScale2(bimg, x, y, wsc, hsc);
	}
	/** 画像の描画(x,y同時変形) **/
	public final void drawBitmapScale(Bitmap bimg,float x,float y,float sc) {
		LichView.lcDraw.drawBitmapScale(bimg, x, y, sc);
	}
	/** 文字の描画 **/
	public final void drawText(String mes,float tx,float ty){
		LichView.lcDraw.drawText(mes, tx, ty);
	}
	/** 文字の描画(X軸センター) **/
	public final float drawTextCenterX(String mes,float tx,float ty){
		return LichView.lcDraw.drawTextCenterX(mes, tx, ty);
	}
	/** 文字の描画(右詰め) **/
	public final void drawTextRightX(String mes,float tx,float ty){
		LichView.lcDraw.drawTextRightX(mes, tx, ty);
	}
	public final Bitmap reverseBitmapX(Bitmap bitmap) {
		// Scaling x by -1 mirrors the image left to right into a new bitmap of the same size; the
		// source bitmap is left as it was.
		Matrix m = new Matrix();
		m.preScale(-1, 1);
		Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
		return b;
	}
	public final Bitmap reverseBitmapY(Bitmap bitmap) {
		// Same as reverseBitmapX but scales y by -1, flipping the image upside down.
		Matrix m = new Matrix();
		m.preScale(1, -1);
		Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, false);
		return b;
	}

}
