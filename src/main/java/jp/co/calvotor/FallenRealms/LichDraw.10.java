package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import java.util.Random;

import jp.co.calvotor.FallenRealms.db_access.M_Dungeon;
import jp.co.calvotor.FallenRealms.db_access.M_Item;
import jp.co.calvotor.FallenRealms.db_access.M_Quest;
import jp.co.calvotor.FallenRealms.db_access.M_Skill;

public class LichDraw {
	
	public Bitmap[][] effe;
	public int effectAnimeCnt;
	public int battleAnimeCnt;
	public Paint p;
	public Bitmap dunClear;
	public Bitmap dunSmoke;
	public Bitmap[] dan = new Bitmap[10];
	public int dungeonCnt;
	public int dungeonWalk;
	public int frameParCnt;
	public Bitmap infoBar;
	public int stopNext;
	int backDungeonCnt;
	String[] strArray;
	
	//アイコン
	public Bitmap iconItem;
	public Bitmap iconWeapon;
	public Bitmap iconHelmet;
	public Bitmap iconArmor;
	public Bitmap iconShield;
	
	private Bitmap dBar;
	public boolean jobUp;
	public boolean levelUp;
	private Bitmap effeWin;
	private Bitmap effeLevelUp;
	private Bitmap effeJobUp;
	
	private Bitmap effeLose;
	public Bitmap touchImg;
	public Bitmap treasureBox;
	public Bitmap treItem;
	public Bitmap winSpecial;
	public String dunMes;
	public String dunMes2;
	
	private Bitmap[] nl;
	
	public static int[] hpUpCnt = new int[3];
	public static int[] spUpCnt = new int[3];

	public static int expUpCnt;
	
	public static int[] monHpCnt = new int[3];
	
	public static int braveDownCnt;

	public static int goldUpCnt;
	
	private Bitmap iconAlert;
	private Bitmap iconAlert2;

	public boolean battleOn;
	private Bitmap tutorial_touch;

	public void dungeonDraw(){
		try{
			p.setShadowLayer(0, 0, 0, 0);
			if(LichView.subStat != 32 && LichView.subStat != 82)
				LichView.win1.setWindow2(100, 370, 600, 110, 2, -6071256, -477615, -1728053248);
			
			LichView.err=98;
			int dungeonCnt = this.dungeonCnt;
			int fx=0;
			int fy=0;
			LichView.err=99;
			int mf = LichView.monFlag;
			if(mf < LichView.dunMonCnt && mf >= 0){
				fx = LichView.mon[mf].motion[Math.abs(((int)LichView.nowTime/100)%20)][0];
				fy = LichView.mon[mf].motion[Math.abs(((int)LichView.nowTime/100)%20)][1];
			} else {
				mf = 9;
			}
			
			LichView.err=10;
			LichView.err=11;
			LichView.err=12;
			
			if(dungeonCnt != stopNext){
				if(LichView.mainCnt % 10 == 0 && dungeonCnt != backDungeonCnt){
					drawBitmapScale(dan[backDungeonCnt], 0f, 0f, 2.0f);
				}
				else{
					drawBitmapScale(dan[dungeonCnt], 0f, 0f, 2.0f);
				}
			}
			
			drawBitmapScale(dan[dungeonCnt], 0f, 0f, 2.0f);
			
			//次の階（以前の階）が表示されている途中の場合
			if(LichView.mainCnt % frameParCnt >= frameParCnt/2){
				if(!(dungeonCnt == stopNext)){
					if(!battleOn){
						p.setColor(0x80FFFFFF);
						backDungeonCnt = (dungeonCnt+1)%6;
						drawBitmapScale(dan[backDungeonCnt], 0f, 0f, 2.0f);
					}
				}
			}
			
			p.setColor(Color.WHITE);
			
			//水色煙
			if(!battleOn && dunSmoke != null){
				drawBitmap(dunSmoke,0-((LichView.nowTime/30l)%800l),0);
				drawBitmap(dunSmoke,0-((LichView.nowTime/30l)%800l)+800,0);
			}
			
			
			int per = (int)(((float)LichView.chr[0].hp / (float)LichView.chr[0].hp_max) * 100);
			if(per < 26 && per >= 0){
				int bai = (25-per)/5;
				for(int i=0;i<bai + 5;i++){
					int color = 0xFF0000 | (i * 4)<<24;
					p.setColor(color);
					drawRect(0,0,800,480,(i+1) * 15);
				}
			}
			
			p.setColor(Color.WHITE);
			if(!battleOn  && LichView.subStat != 67 && LichView.subStat != 29 && LichView.subStat != 31 && LichView.subStat != 68 && LichView.subStat != 69 && LichView.subStat != 70){
				//InfoBar
				p.setColor(Color.WHITE);
				drawBitmapCenter(infoBar, 400f, 25f);
				p.setShadowLayer(3, 3, 3, Color.BLACK);
				p.setTextSize(18);
				if(LichView.userLang == 0)
					drawTextCenterX(""+LichView.dMap[LichView.mapNo].dunName[LichView.dunNo], 400, 33);
				else
					drawTextCenterX(""+LichView.dMap[LichView.mapNo].dunName_jp[LichView.dunNo], 400, 33);
				p.setShadowLayer(0, 3, 3, Color.BLACK);
				
				LichView.err=13;
			}
		
			if(dungeonCnt == stopNext){
				LichView.err=14;
				if(mf < LichView.dunMonCnt && (LichView.subStat == 0 || LichView.subStat == 1 || LichView.subStat == 87
						|| LichView.actKind[LichView.actNo] == 4 || LichView.actKind[LichView.actNo] == 6
						|| LichView.actKind[LichView.actNo] == 5 || LichView.actKind[LichView.actNo] == 8
						|| LichView.actKind[LichView.actNo] == 7)){
					try{
						if(LichView.mon[mf].monImg != null){
							int wid = (int)LichView.mon[mf].monImg.getWidth();
							int hei = (int)LichView.mon[mf].monImg.getHeight();
							
							LichView.err=15;
							if(LichView.actKind[LichView.actNo] == 8 && LichView.subStat == 5){
								fx=0;
								fy=0;
							}
							
							if(LichView.mon[mf].monImg != null && battleOn && (LichView.actKind[LichView.actNo] != 4
									&& LichView.actKind[LichView.actNo] != 6 && LichView.actKind[LichView.actNo] != 8
									&& LichView.actKind[LichView.actNo] != 7 && LichView.actKind[LichView.actNo] != 5
									|| (LichView.actKind[LichView.actNo] == 4 || LichView.actKind[LichView.actNo] == 6
									|| LichView.actKind[LichView.actNo] == 5 || LichView.actKind[LichView.actNo] == 8
									|| LichView.actKind[LichView.actNo] == 7) && LichView.subStat != 5))
								drawBitmap(LichView.mon[mf].monImg, 400 - wid/2 + fx, 240 - hei/2 + fy);
						}
					}catch(Exception e){}
				}else{
					LichView.err=16;
					if(LichView.nowTime % 1000 < 500 && LichView.subStat == 0 && LichView.chr[0].hp > 0 && !LichView.nowLoading && !LichView.nowLoading2 && LichView.advanEnd && !LichView.nonBrave && dungeonWalk != 0)
						drawBitmapCenter(touchImg, 400f, 230f);
					
					if(LichView.tutorialMode != 0 && LichView.subStat == 0)
						drawBitmapCenter(tutorial_touch, 400f, 340f);
				}
			}
			
			LichView.err=17;
			
			switch(LichView.subStat){
			case 2:
			case 3:
			case 4:
				LichView.err=18;
				if(LichView.actKind[LichView.actNo] == 1 || LichView.actKind[LichView.actNo] == 2 && (LichView.useSkill[LichView.actNo].type == 4 || LichView.useSkill[LichView.actNo].type == 5 || LichView.useSkill[LichView.actNo].type == 6 || LichView.useSkill[LichView.actNo].type == 1)){
					
					if(battleAnimeCnt==3){
						p.setColor(Color.WHITE);
						drawFillRect(0, 0, 800, 480);
						if(LichView.subStat == 2)
							monHpCnt[0] = -1;
						if(LichView.subStat == 3)
							monHpCnt[1] = -1;
						if(LichView.subStat == 4)
							monHpCnt[2] = -1;
					}
					else {
						if(battleAnimeCnt>=5 && battleAnimeCnt < 10){
							LichView.err=19;
							
							try{
								if(LichView.mon[mf].monImg != null){
									int wid = (int)LichView.mon[mf].monImg.getWidth();
									int hei = (int)LichView.mon[mf].monImg.getHeight();
									
									int movx = 400 - wid/2;
									int movy = 240 - hei/2;
									
									// 被弾時に敵画像を揺らす
									Random rand = new Random();
									movx += rand.nextInt()%((10-battleAnimeCnt)*2);
									movy += rand.nextInt()%((10-battleAnimeCnt)*2);
									
									if(battleAnimeCnt==5 || battleAnimeCnt==7){
										LichView.err=20;
										p.setColor(Color.WHITE);
										drawBitmap(LichView.mon[mf].monImg, movx, movy);
										
										p.setColor(0x80FFFFFF);
										Bitmap tmpMon = LichView.mon[mf].monImg.copy(Bitmap.Config.ALPHA_8, true);
										drawBitmap(tmpMon, movx, movy);
										tmpMon.recycle();
									} else {
										LichView.err=21;
										drawBitmap(LichView.mon[mf].monImg, movx, movy);
									}
								}
							}catch(Exception e){}
							
						} else {
							LichView.err=22;
							try{
								if(LichView.mon[mf].monImg != null){
									int wid = (int)LichView.mon[mf].monImg.getWidth();
									int hei = (int)LichView.mon[mf].monImg.getHeight();
									
									int movx = 400 - wid/2;
									int movy = 240 - hei/2;
									
									drawBitmap(LichView.mon[mf].monImg, movx + fx, movy + fy);
								}
							}catch(Exception e){}
						}
					}
				} else if(LichView.actKind[LichView.actNo] == 2 && LichView.useSkill[LichView.actNo].type == 3){
					try{
						if(LichView.mon[mf].monImg != null){
							drawBitmapCenter(LichView.mon[mf].monImg, fx + 400, fy + 240);
							if(effectAnimeCnt == 6){
								p.setColor(Color.WHITE);
								drawFillRect(0, 0, 800, 480);
							} else if(effectAnimeCnt == 8){
								p.setColor(Color.WHITE);
								drawFillRect(0, 0, 800, 480);
							}
						}
					}catch(Exception e){}
				} else if(LichView.actKind[LichView.actNo] == 2 && LichView.useSkill[LichView.actNo].type == 2
						|| LichView.actKind[LichView.actNo] == 3
						&& LichView.useItem[LichView.actNo].effect_point != 5
						&& LichView.useItem[LichView.actNo].effect_point != 6){
					try{
						if(LichView.mon[mf].monImg != null){
							drawBitmapCenter(LichView.mon[mf].monImg, fx + 400, fy + 240);
							if(effectAnimeCnt == 6){
								p.setColor(Color.WHITE);
								drawFillRect(0, 0, 800, 480);
							} else if(effectAnimeCnt == 8){
								p.setColor(Color.WHITE);
								drawFillRect(0, 0, 800, 480);
							}
						}
					}catch(Exception e){}
				}
				break;
			case 5:
				{
					float bairitsu = 1;
					
					LichView.err=23;
					if(effectAnimeCnt >= 3 && effectAnimeCnt < 4){
						LichView.err=24;
						
						bairitsu += 0.05f*(effectAnimeCnt-2);
					} else if(effectAnimeCnt >= 4 && effectAnimeCnt < 5){
						LichView.err=25;
						
						bairitsu = 1.2f;
					} else if(effectAnimeCnt >= 5 && effectAnimeCnt < 6){
						LichView.err=25;
						
						bairitsu = 1.2f - 0.05f*(effectAnimeCnt-4);
					} else if(effectAnimeCnt >= 6){
						bairitsu = 1;
					}
					
					try{
						if(LichView.mon[mf].monImg != null){
							int wid = (int)((float)LichView.mon[mf].monImg.getWidth()*bairitsu);
							int hei = (int)((float)LichView.mon[mf].monImg.getHeight()*bairitsu);
							
							int movx = 400 - wid/2;
							int movy = 240 - hei/2;
							
							LichView.err=26;
							
							drawBitmapScale(LichView.mon[mf].monImg, movx, movy, bairitsu);
							if(battleAnimeCnt==5){
								LichView.err=27;
								
								p.setColor(0xA0FF0000);
								
								drawFillRect(0, 0, 800, 480);
							}
						}
					}catch(Exception e){}
				}
				break; 
			case 6:
				try{
					if(LichView.mon[mf].monImg != null){
						int wid = (int)LichView.mon[mf].monImg.getWidth();
						int hei = (int)LichView.mon[mf].monImg.getHeight();
						
						int movx = 400 - wid/2;
						int movy = 240 - hei/2;
						
						LichView.err=28;
						
						if(battleAnimeCnt > 10){
							LichView.win1.drawWindow2();
							
							p.setTextSize(18);
							p.setColor(Color.WHITE);
							
							p.setShadowLayer(3, 3, 3, Color.BLACK);
							
							if(LichView.userLang == 0){
								drawTextCenterX("You defeated the " + LichView.mon[mf].name + "!", 400f, 390);
								drawTextCenterX("You obtained " + HttpCommunication.advDun.gold + "G and "+HttpCommunication.advDun.exp+" experience! ", 400f, 410);
								if(!HttpCommunication.advDun.item_id.equals(""))
									drawTextCenterX("You obtained  \"" + M_Item.selectByPK(LichView.itemM, HttpCommunication.advDun.item_id).name+"\".", 400f, 430);
							}
							else{
								drawTextCenterX(LichView.mon[mf].name_jp + " を倒した！！", 400f, 390);
								drawTextCenterX(HttpCommunication.advDun.gold + "G と、経験値 "+HttpCommunication.advDun.exp+" 獲得！ ", 400f, 410);
								if(!HttpCommunication.advDun.item_id.equals(""))
									drawTextCenterX("\"" + M_Item.selectByPK(LichView.itemM, HttpCommunication.advDun.item_id).name_jp+"\" を、獲得！", 400f, 430);
							}
							
							p.setShadowLayer(0, 3, 3, Color.BLACK);
							
						}else{
							
							if(effectAnimeCnt >= 3){
								LichView.err=29;
								
								float exec = 1.0f-(float)(effectAnimeCnt - 3)/50.0f;
								int tm = 255-(effectAnimeCnt - 3)*17;
								if(tm < 17)
									tm = 0;
								p.setColor(0xFFFFFF | tm << 24);
								if(exec < 0.05f)
									exec = 0;
								drawBitmapScaleCenter(LichView.mon[mf].monImg,400f,240f,1.0f*exec);
							}else{
								LichView.err=30;
								
								drawBitmap(LichView.mon[mf].monImg, movx, movy);
							}
						}
					}
				}catch(Exception e){}
				break;
				
			case 30:
			case 71:
				LichView.win1.drawWindow2();
				if(battleOn){
					
					p.setTextSize(18);
					p.setColor(Color.WHITE);
					
					p.setShadowLayer(3, 3, 3, Color.BLACK);
					
					if(LichView.userLang == 0){
						drawTextCenterX("You defeated the " + LichView.mon[mf].name + "!", 400f, 390);
						drawTextCenterX("You obtained " + HttpCommunication.advDun.gold + "G and "+HttpCommunication.advDun.exp+" experience! ", 400f, 410);
						if(!HttpCommunication.advDun.item_id.equals(""))
							drawTextCenterX("You obtained  \"" + M_Item.selectByPK(LichView.itemM, HttpCommunication.advDun.item_id).name+"\".", 400f, 430);
						if(LichView.subStat == 30)
							drawTextCenterX(LichView.chr[0].name+" has reached level "+HttpCommunication.advDun.level + "!", 400f, 450);
						else if(LichView.subStat == 71)
							drawTextCenterX(LichView.chr[0].name+" has reached level "+HttpCommunication.advDun.rank + "!", 400f, 450);
						if(!HttpCommunication.advDun.skill_id.equals("")){
							String skillName = M_Skill.selectByPK(HttpCommunication.mSkill, HttpCommunication.advDun.skill_id).name;
							drawTextCenterX("You learned the skill \""+ skillName+"\".", 400f, 470);
						}
					}else{
						drawTextCenterX(LichView.mon[mf].name_jp + " を倒した！！", 400f, 390);
						drawTextCenterX(HttpCommunication.advDun.gold + "G と、経験値 "+HttpCommunication.advDun.exp+" 獲得！ ", 400f, 410);
						if(!HttpCommunication.advDun.item_id.equals(""))
							drawTextCenterX("\"" + M_Item.selectByPK(LichView.itemM, HttpCommunication.advDun.item_id).name_jp+"\" を、獲得！", 400f, 430);
						if(LichView.subStat == 30)
							drawTextCenterX(LichView.chr[0].name+" は、LV"+HttpCommunication.advDun.level+"にアップした！！", 400f, 450);
						else if(LichView.subStat == 71)
							drawTextCenterX(LichView.chr[0].name+" は、LV"+HttpCommunication.advDun.rank+"にアップした！！", 400f, 450);
						if(!HttpCommunication.advDun.skill_id.equals("")){
							String skillName = M_Skill.selectByPK(HttpCommunication.mSkill, HttpCommunication.advDun.skill_id).name_jp;
							drawTextCenterX("スキル「"+skillName +"」を覚えた", 400f, 470);
						}
					}
					
				}else{
					p.setTextSize(18);
					p.setColor(Color.WHITE);
					
					p.setShadowLayer(3, 3, 3, Color.BLACK);
					
					if(LichView.userLang == 0){
						drawTextCenterX("", 400f, 390);
						drawTextCenterX("", 400f, 410);
						drawTextCenterX("", 400f, 430);
						if(LichView.subStat == 30)
							drawTextCenterX(LichView.chr[0].name+" has reached level "+LichView.chr[0].level+"!", 400f, 410);
						else
							drawTextCenterX(LichView.chr[0].name+" has reached level "+LichView.chr[0].jobLv+"!", 400f, 410);
						if(LichView.chr[0].backSkillCnt < HttpCommunication.userSkill.length && LichView.subStat == 71){
							String id = HttpCommunication.userSkill[HttpCommunication.userSkill.length-1].skill_id;
							String skillName = M_Skill.selectByPK(HttpCommunication.mSkill, id).name;
							drawTextCenterX("You learned the skill \""+ skillName+"\".", 400f, 430);
						}
					}else{
						drawTextCenterX("", 400f, 390);
						drawTextCenterX("", 400f, 410);
						drawTextCenterX("", 400f, 430);
						if(LichView.subStat == 30)
							drawTextCenterX(LichView.chr[0].name+" は、LV"+LichView.chr[0].level+"にアップした！！", 400f, 410);
						else
							drawTextCenterX(LichView.chr[0].name+" は、LV"+LichView.chr[0].jobLv+"にアップした！！", 400f, 410);
						if(LichView.chr[0].backSkillCnt < HttpCommunication.userSkill.length && LichView.subStat == 71){
							String id = HttpCommunication.userSkill[HttpCommunication.userSkill.length-1].skill_id;
							String skillName = M_Skill.selectByPK(HttpCommunication.mSkill, id).name_jp;
							drawTextCenterX("スキル「"+skillName +"」を覚えた", 400f, 430);
						}
					}
				}
				
				p.setShadowLayer(0, 3, 3, Color.BLACK);
				
				break;
			default:
				break;
			}
			
			LichView.err=31;
			if(LichView.subStat == 2 || LichView.subStat == 3 || LichView.subStat == 4){
				LichView.err=32;
				if(effectAnimeCnt >= 0 && effe[LichView.effectNo[LichView.actNo]][effectAnimeCnt] != null)
				if(LichView.actKind[LichView.actNo] != 4 && LichView.actKind[LichView.actNo] != 6 && LichView.actKind[LichView.actNo] != 5 && LichView.actKind[LichView.actNo] != 7 && LichView.actKind[LichView.actNo] != 8)
				drawBitmapScaleCenter(effe[LichView.effectNo[LichView.actNo]][effectAnimeCnt],400f,240f,2.0f);
			}
			
			if(LichView.subStat == 69 && effectAnimeCnt >= 4){
				if(effectAnimeCnt == 4)
					LichView.sePlay(LichView.soundData[3]);
				if(effectAnimeCnt < 5){
					p.setColor(Color.RED);
					drawFillRect(0, 0, 800, 480);
				}
				if(effectAnimeCnt > 4 && effectAnimeCnt < 7){
					p.setColor(0xFF0000 | 255 - (effectAnimeCnt-5)*51 <<24);
					drawFillRect(0, 0, 800, 480);
				}
			}
			
			LichView.err=33;
			myFaceDraw();

			LichView.err=34;
			
			float bairitsu;
			if(LichView.subStat == 6 && !levelUp && !jobUp){
				if(effectAnimeCnt >= 3){
					bairitsu = 0.5f + 0.05f*(effectAnimeCnt-3)*3;
					int tm = (effectAnimeCnt-3)*17;
					if(tm > 0xFF)
						tm = 0xFF;
					if(effectAnimeCnt == 11)
						bairitsu = 1.7f;
					else if(effectAnimeCnt == 12)
						bairitsu = 1.55f;
					else if(effectAnimeCnt == 13)
						bairitsu = 1.45f;
					else if(effectAnimeCnt == 14)
						bairitsu = 1.55f;
					else if(effectAnimeCnt == 15)
						bairitsu = 1.62f;
					else if(bairitsu >= 1.55f)
						bairitsu = 1.55f;
					p.setColor(tm <<24);
					drawBitmapScaleCenter(effeWin,400f,240f,bairitsu);
				}
			}
				
			if(LichView.subStat == 30){
				bairitsu = 0.5f + 0.05f*effectAnimeCnt*3;
				int tm = effectAnimeCnt*17*3;
				if(tm > 0xFF)
					tm = 0xFF;
				
				if(effectAnimeCnt == 6)
					bairitsu = 1.4f;
				else if(effectAnimeCnt == 7)
					bairitsu = 1.25f;
				else if(effectAnimeCnt == 8)
					bairitsu = 1.15f;
				else if(effectAnimeCnt == 9)
					bairitsu = 1.25f;
				else if(effectAnimeCnt == 10)
					bairitsu = 1.32f;
				else if(bairitsu >= 1.25f)
					bairitsu = 1.25f;
				p.setColor(tm <<24);
				drawBitmapScaleCenter(effeLevelUp,400f,240f,bairitsu);
			}
				
			if(LichView.subStat == 71){
				bairitsu = 0.5f + 0.05f*effectAnimeCnt*3;
				int tm = effectAnimeCnt*17*3;
				if(tm > 0xFF)
					tm = 0xFF;
				if(effectAnimeCnt == 6)
					bairitsu = 1.4f;
				else if(effectAnimeCnt == 7)
					bairitsu = 1.25f;
				else if(effectAnimeCnt == 8)
					bairitsu = 1.15f;
				else if(effectAnimeCnt == 9)
					bairitsu = 1.25f;
				else if(effectAnimeCnt == 10)
					bairitsu = 1.32f;
				else if(bairitsu > 1.25f)
					bairitsu = 1.25f;
				p.setColor(tm <<24);
				drawBitmapScaleCenter(effeJobUp,400f,240f,bairitsu);
			}
				
			if(LichView.subStat == 29) {
				LichView.win1.drawWindow2();
				p.setColor(Color.WHITE);
				p.setTextSize(18);
				if(LichView.nowTime % 1000 < 500)
					drawBitmapCenter(touchImg,400f, 200f);
				String[] text = {"There is a trap on the path!","通路に罠が仕掛けられている！"};
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				drawTextCenterX(text[LichView.userLang], 400f, 425f);
				p.setShadowLayer(0, 2, 2, Color.BLACK);
				
			}else if(LichView.subStat == 68){
				LichView.win1.drawWindow2();
				p.setColor(Color.WHITE);
				p.setTextSize(18);
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				String[] text = {"There is a trap on the path!","通路に罠が仕掛けられている！"};
				p.setShadowLayer(0, 2, 2, Color.BLACK);
				LichView.win2.setWindow(150, 23, 500, 434, 2);
				LichView.win2.drawWindow2();
				
				p.setColor(Color.WHITE);
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				text[0] = LichView.chr[LichView.trapSkillMem].name + " have  \"Disarm Trap\" skill.";
				text[1] = LichView.chr[LichView.trapSkillMem].name + "が、解除スキルを持っています。";
				drawTextCenterX(text[LichView.userLang], 400, 230);
				
				text[0] = "Disarm it?";
				text[1] = "解除しますか？";
				drawTextCenterX(text[LichView.userLang], 400, 260);
				p.setShadowLayer(0, 2, 2, Color.BLACK);
				
			}else if(LichView.subStat == 69 && effectAnimeCnt > 3){
				LichView.win1.drawWindow2();
				p.setColor(Color.WHITE);
				p.setTextSize(18);
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				p.setColor(Color.WHITE);
				String[][] trapText = { 
						{"Poison gas was released!","毒ガスが吹き出てきた！"},
						{"There was a pit trap in the path.","通路に落とし穴が仕掛けられていた。"},
						{"Spears sprung out from the walls!","壁から槍が飛び出してきた！"}
				};
				drawTextCenterX(trapText[LichView.trap.kind-1][LichView.userLang], 400f, 400f);
				String txt = "";
				if(LichView.trap.effect_range == 1){
					if(LichView.userLang == 0){
						txt += LichView.chr[LichView.trapDamNo].name +" ";
					} else{
						txt += LichView.chr[LichView.trapDamNo].name +"の";
					}
				} else{
					if(LichView.userLang == 0)
						txt += "Everyone ";
					else
						txt += "全員の";
				}
				if(LichView.trap.effect_point == 1){
					if(LichView.userLang != 0)
						txt += "HP";
				} else if(LichView.trap.effect_point == 2){
					if(LichView.userLang != 0)
						txt += "SP";
				} else if(LichView.trap.effect_point == 4){
					if(LichView.userLang != 0)
						txt += "HPとSP";
				}
				if(LichView.userLang == 0)
					txt += "took ";
				else
					txt += "に、";
				if(LichView.trap.effect_point == 1)
					txt += LichView.chr[LichView.trapDamNo].subHp + " ";
				else
					txt += LichView.trap.effect_quantity + " ";
				if(LichView.trap.effect_point == 1){
					if(LichView.userLang == 0)
						txt += "HP ";
				} else if(LichView.trap.effect_point == 2){
					if(LichView.userLang == 0)
						txt += "SP ";
				} else if(LichView.trap.effect_point == 4){
					if(LichView.userLang == 0)
						txt += "HP&SP ";
				}
				if(LichView.userLang == 0)
					txt += "damage! ";
				else
					txt += "ダメージ！";
				if(LichView.trapSkillMem != -1){
					String[] text1 = new String[2];
					text1[0] = LichView.chr[LichView.trapSkillMem].name + " use \"Disarm Trap\" skill.  But...";
					text1[1] = LichView.chr[LichView.trapSkillMem].name + " が、「罠はずし」スキルを使った。 しかし...";
					drawTextCenterX(text1[LichView.userLang], 400, 420);
					drawTextCenterX(txt, 400, 440);
				} else {
					drawTextCenterX(txt, 400, 420);
				}
				p.setShadowLayer(0, 2, 2, Color.BLACK);
				
			}else if(LichView.subStat == 70){
				LichView.win1.drawWindow2();
				
				String[][] trapText = { 
						{"Poison gas was released!","毒ガスが吹き出てきた！"},
						{"There was a pit trap in the path.","通路に落とし穴が仕掛けられていた。"},
						{"Spears sprung out from the walls!","壁から槍が飛び出してきた！"}
				};
				
				p.setColor(Color.WHITE);
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				drawTextCenterX(trapText[LichView.trap.kind-1][LichView.userLang], 400, 400);
				
				if(LichView.trapSkillMem != -1){
					String[] text1 = new String[2];
					text1[0] = LichView.chr[LichView.trapSkillMem].name + " use \"Disarm Trap\" skill.";
					text1[1] = LichView.chr[LichView.trapSkillMem].name + " が、「罠はずし」スキルを使った。";
					drawTextCenterX(text1[LichView.userLang], 400, 420);
					String[] text = { "Evaded!", "回避した！" };
					drawTextCenterX(text[LichView.userLang], 400, 440);
				} else {
					String[] text = { "Evaded!", "回避した！" };
					drawTextCenterX(text[LichView.userLang], 400, 420);
				}
				p.setShadowLayer(0, 2, 2, Color.BLACK);
				
			}else if(LichView.subStat == 31){
				drawBitmap(treasureBox, 310, 220);
				LichView.win1.drawWindow2();
				
				if(LichView.nowTime % 1000 < 500)
					drawBitmapCenter(touchImg,400f, 200f);
				p.setColor(Color.WHITE);
				p.setTextSize(18);
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				String[] text = { "You found a treasure chest!","宝箱を発見した！" };
				drawTextCenterX(text[LichView.userLang], 400f, 425f);
				p.setShadowLayer(0, 2, 2, Color.BLACK);
				
			}
			else if(LichView.subStat == 67){
				drawBitmapCenter(winSpecial, 400f, 240f);
				
				try{
					if(treItem != null){
						try{
							drawBitmap(treItem, 150f, 130f);
						}catch(Exception ex){
							int cnt = LichView.mainCnt % 20;
							if(nl[cnt] != null)
								drawBitmapScaleCenter(nl[cnt],241f,247f,1.0f);
						}
					} else {
						int cnt = LichView.mainCnt % 20;
						if(nl[cnt] != null)
							drawBitmapScaleCenter(nl[cnt],241f,247f,1.0f);
					}
				}catch(Exception e){}
				
				p.setColor(Color.WHITE);
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				String[] mes1 = {"Contained",""};
				String[] mes2 = {"","が入っていた！"};
				
				mes2[0] = M_Item.selectByPK(LichView.itemM,HttpCommunication.treasure).name;
				mes1[1] = M_Item.selectByPK(LichView.itemM,HttpCommunication.treasure).name_jp;
				Bitmap icon = iconItem;
				switch(M_Item.selectByPK(LichView.itemM,HttpCommunication.treasure).kind){
				case 1:
					icon = iconWeapon;
					break;
				case 2:
					icon = iconHelmet;
					break;
				case 3:
					icon = iconArmor;
					break;
				case 4:
					icon = iconShield;
					break;
				}
				
				drawTextCenterX(mes1[LichView.userLang], 500, 215);
				drawTextCenterX(mes2[LichView.userLang], 500, 240);
				try{
					drawBitmapCenter(icon, 500f, 165f);
				}catch(Exception e){}
				
				p.setShadowLayer(0, 2, 2, Color.BLACK);
				
			}
			else if(LichView.actKind[LichView.actNo] != 5 && LichView.actKind[LichView.actNo] != 7 && LichView.actKind[LichView.actNo] != 8 || LichView.subStat == 5){
				if(LichView.subStat == 80){
					p.setTextSize(18);
					LichView.win1.drawWindow2();
					
					p.setColor(Color.WHITE);
					p.setShadowLayer(2, 2, 2, Color.BLACK);
					
					String[] escTxt = {"Escape successful.","逃走に成功した。"};
					drawTextCenterX(escTxt[LichView.userLang], 400, 420);
					
					p.setShadowLayer(0, 2, 2, Color.BLACK);
				} else if(LichView.actKind[LichView.actNo] == 4){
					LichView.win1.drawWindow2();
					
					p.setColor(Color.WHITE);
					p.setShadowLayer(2, 2, 2, Color.BLACK);
					
					drawTextCenterX(dunMes, 400, 420);
					p.setShadowLayer(0, 2, 2, Color.BLACK);
					
				}else if(LichView.actKind[LichView.actNo] == 6){
					LichView.win1.drawWindow2();
					
					p.setColor(Color.WHITE);
					p.setShadowLayer(2, 2, 2, Color.BLACK);
					if(LichView.userLang == 0)
						drawTextCenterX(LichView.chr[LichView.actNo].name+" had been knocked unconscious...", 400f, 420);
					else
						drawTextCenterX(LichView.chr[LichView.actNo].name+" は戦闘不能だった…。", 400f, 420);
					p.setShadowLayer(0, 2, 2, Color.BLACK);
					
				} else if(mf < LichView.dunMonCnt && battleOn){
					LichView.err=35;
					
					// 敵のHPバー
					if(LichView.subStat == 0 || LichView.subStat == 2 || LichView.subStat == 3 || LichView.subStat == 4 || LichView.subStat == 5 || LichView.subStat == 87){
						p.setColor(Color.BLACK);
						drawFillRect(134, 32, 520, 14);
						p.setColor(0xFF5A5A5A);
						drawFillRect(136, 34, 516, 10);
						for(int i=0;i<10;i++){
							p.setColor(0xFF000000 | (i * 23 + 63) << 16 | (i * 9 + 1));
							drawFillRect(136, 34, LichView.mon[mf].hp * 516/LichView.mon[mf].maxHp, 10-i);
						}
						
						p.setColor(Color.WHITE);
						p.setShadowLayer(2, 2, 2, Color.BLACK);
						if(LichView.userLang == 0)
							drawText(""+LichView.mon[mf].name, 142, 35);
						else
							drawText(""+LichView.mon[mf].name_jp, 142, 35);
						p.setShadowLayer(0, 2, 2, Color.BLACK);
					}
					
					if(LichView.actKind[LichView.actNo] != 1 && LichView.actKind[LichView.actNo] != 8 && LichView.actKind[LichView.actNo] != 7 && LichView.actKind[LichView.actNo] != 5){
						if(LichView.actKind[LichView.actNo] == 2 || LichView.actKind[LichView.actNo] == 3){
							if(LichView.subStat == 2 || LichView.subStat == 3 || LichView.subStat == 4){
								if(battleAnimeCnt >= 0 && (LichView.useSkill[LichView.actNo].type == 4 || LichView.useSkill[LichView.actNo].type == 5 || LichView.useSkill[LichView.actNo].type == 6 || LichView.useSkill[LichView.actNo].type == 1)){
									LichView.win1.drawWindow2();
									p.setTextSize(18);
									p.setColor(Color.WHITE);
									p.setShadowLayer(3, 3, 3, Color.BLACK);
									if(LichView.userLang == 0){
										drawTextCenterX(LichView.chr[LichView.subStat - 2].name + " attacks!", 400f, 400f);
										drawTextCenterX(LichView.chr[LichView.subStat - 2].name + " activated " + LichView.useSkill[LichView.actNo].name + "!", 400f, 420f);
									}else{
										drawTextCenterX(LichView.chr[LichView.subStat - 2].name + " の攻撃。", 400f, 400f);
										drawTextCenterX(LichView.useSkill[LichView.actNo].name + "を唱え、", 400f, 420f);
									}
									drawTextCenterX(dunMes, 400f, 440f);
									p.setShadowLayer(0, 3, 3, Color.BLACK);
								}
								
								if(battleAnimeCnt > 2 && (LichView.useSkill[LichView.actNo].type == 3 || LichView.useSkill[LichView.actNo].type == 2 || LichView.actKind[LichView.actNo] == 3)){
									LichView.win1.drawWindow2();
									
									p.setTextSize(18);
									p.setColor(Color.WHITE);
									p.setShadowLayer(3, 3, 3, Color.BLACK);
									drawTextCenterX(dunMes, 400f, 420f);
									drawTextCenterX(dunMes2, 400f, 440f);
									
									p.setShadowLayer(0, 3, 3, Color.BLACK);
								}
							}
							if(LichView.subStat == 5){
								LichView.win1.drawWindow2();
								p.setTextSize(18);
								p.setColor(Color.WHITE);
								p.setShadowLayer(3, 3, 3, Color.BLACK);
								if(LichView.userLang == 0)
									drawTextCenterX(LichView.mon[LichView.monFlag].name + " attacks!", 400f, 400f);
								else
									drawTextCenterX(LichView.mon[LichView.monFlag].name_jp + " の攻撃", 400f, 400f);
								drawTextCenterX(dunMes, 400f, 420f);
								p.setColor(0xFFFFFF50);
								p.setShadowLayer(0, 3, 3, Color.BLACK);
							}
						}
					}else{
						if(LichView.subStat == 2 || LichView.subStat == 3 || LichView.subStat == 4){
							LichView.win1.drawWindow2();
							p.setTextSize(18);
							p.setColor(Color.WHITE);
							p.setShadowLayer(3, 3, 3, Color.BLACK);
							if(LichView.userLang == 0)
								drawTextCenterX(LichView.chr[LichView.subStat - 2].name + " attacks!", 400f, 400f);
							else
								drawTextCenterX(LichView.chr[LichView.subStat - 2].name + " の攻撃", 400f, 400f);
							drawTextCenterX(dunMes, 400f, 420f);
							p.setShadowLayer(0, 3, 3, Color.BLACK);
						}
						if(LichView.subStat == 5){
							LichView.win1.drawWindow2();
							p.setTextSize(18);
							p.setColor(Color.WHITE);
							p.setShadowLayer(3, 3, 3, Color.BLACK);
							if(LichView.userLang == 0)
								drawTextCenterX(LichView.mon[LichView.monFlag].name + " attacks!", 400f, 400f);
							else
								drawTextCenterX(LichView.mon[LichView.monFlag].name_jp + " の攻撃", 400f, 400f);
							drawTextCenterX(dunMes, 400f, 420f);
							p.setColor(0xFFFFFF50);
							p.setShadowLayer(0, 3, 3, Color.BLACK);
						}
					}
				}
			} else {
				// 逃走の結果
				if(LichView.actKind[LichView.actNo] == 5){
					if(LichView.userLang == 0)
						dunMes = LichView.chr[0].name + " escaped from \"" + LichView.mon[mf].name + "\".";
					else
						dunMes = LichView.chr[0].name + " は、\"" + LichView.mon[mf].name_jp + "\" から逃走した。";
				}
				if(LichView.actKind[LichView.actNo] == 8){
					if(LichView.userLang == 0)
						dunMes = LichView.chr[0].name + " failed to escape.";
					else
						dunMes = LichView.chr[0].name + " は、逃走に失敗した。";
				}
				if(LichView.actKind[LichView.actNo] == 7){
					String[] escTxt = {"Escape successful.","逃走に成功した。"};
					dunMes = escTxt[LichView.userLang];
				}
				LichView.win1.drawWindow2();
				p.setColor(Color.WHITE);
				p.setShadowLayer(2, 2, 2, Color.BLACK);
				drawTextCenterX(dunMes, 400f, 420f);
				p.setShadowLayer(0, 2, 2, Color.BLACK);
			}
			
			//ダンジョンクリア
			if(LichView.subStat == 32 || LichView.subStat == 82){
				p.setColor(0xA0000000);
				p.setTextSize(18);
				drawFillRect(0, 0, 800, 480);
				p.setColor(Color.WHITE);
				drawBitmapCenter(dunClear, 400f, 240f);
				p.setColor(0xFFB43C00);
				p.setShadowLayer(2, 3, 3, Color.WHITE);
				drawTextCenterX(""+LichView.dMap[LichView.mapNo].dunName[LichView.dunNo], 400f, 256);
				if(LichView.userLang == 0)
					drawTextCenterX("Search completed!", 400f, 276);
				else
					drawTextCenterX("探索完了しました！", 400f, 276);
				p.setShadowLayer(2, -1, -1, Color.WHITE);
				drawTextCenterX(""+LichView.dMap[LichView.mapNo].dunName[LichView.dunNo], 400f, 256);
				if(LichView.userLang == 0)
					drawTextCenterX("Search completed!", 400f, 276);
				else
					drawTextCenterX("探索完了しました！", 400f, 276);
				
				if(LichView.subStat == 82){
					LichView.win1.drawWindow2();
					p.setShadowLayer(0, 0, 0, 0);
					p.setColor(Color.YELLOW);
					p.setTextSize(20);
					drawTextCenterX("Congratulations!", 400f, 170f);
					p.setColor(Color.WHITE);
					p.setTextSize(18);
					drawTextCenterX(LichView.userLang==0?"Dungeon Reward":"ダンジョン報酬", 400f, 230f);
					
					String dmes = "";
					
					if(HttpCommunication.dungeonClearRewardExp > 0){
						if(LichView.userLang == 0)
							dmes += "exp +"+HttpCommunication.dungeonClearRewardExp + ", ";
						else
							dmes += "経験値 +"+HttpCommunication.dungeonClearRewardExp + ", ";
					}
					if(HttpCommunication.dungeonClearRewardRedOrb > 0){
						if(LichView.userLang == 0)
							dmes += HttpCommunication.dungeonClearRewardRedOrb +" Red Orb" + (HttpCommunication.dungeonClearRewardRedOrb >= 2 ? "s":"")+ ", ";
						else
							dmes += " オーブ(赤) " + HttpCommunication.dungeonClearRewardRedOrb +"個"+ ", ";
					}
					if(HttpCommunication.dungeonClearRewardBlueOrb > 0){
						if(LichView.userLang == 0)
							dmes += HttpCommunication.dungeonClearRewardBlueOrb +" Blue Orb" + (HttpCommunication.dungeonClearRewardBlueOrb >= 2 ? "s":"")+ ", ";
						else
							dmes += " オーブ(青) " + HttpCommunication.dungeonClearRewardBlueOrb +"個"+ ", ";
					}
					if(HttpCommunication.dungeonClearRewardYellowOrb > 0){
						if(LichView.userLang == 0)
							dmes += HttpCommunication.dungeonClearRewardYellowOrb +" Yellow Orb" + (HttpCommunication.dungeonClearRewardYellowOrb >= 2 ? "s":"")+ ", ";
						else
							dmes += " オーブ(黄) " + HttpCommunication.dungeonClearRewardYellowOrb +"個"+ ", ";
					}
					if(HttpCommunication.dungeonClearRewardGold > 0){
						dmes += "Gold +"+HttpCommunication.dungeonClearRewardGold+ ", ";
					}
					if(dmes.endsWith(", ")){
						dmes = dmes.substring(0,dmes.length()-2);
					}
					drawTextCenterX(dmes, 400f, 250f);
					drawTextCenterX(LichView.userLang==0?"Return to base.":"本拠地へ帰還します。", 400f, 290f);
				}
			}
			
			if(LichView.subStat == 87){
				LichView.win1.drawWindow2();
				p.setTextSize(18);
				p.setColor(Color.WHITE);
				p.setShadowLayer(3, 3, 3, Color.BLACK);
				if(LichView.userLang == 0)
					drawTextCenterX("Are you sure?", 400f, 400);
				else
					drawTextCenterX("宜しいですか?", 400f, 400);
				p.setShadowLayer(0, 3, 3, Color.BLACK);
			}			
			if(LichView.subStat == 6 && battleAnimeCnt > 4){
				LichView.win1.drawWindow2();
				
				p.setTextSize(18);
				p.setColor(Color.WHITE);
				p.setShadowLayer(3, 3, 3, Color.BLACK);
				
				if(LichView.userLang == 0){
					drawTextCenterX("You defeated the " + LichView.mon[mf].name + "!", 400f, 390);
					drawTextCenterX("You obtained " + HttpCommunication.advDun.gold + "G and "+HttpCommunication.advDun.exp+" experience! ", 400f, 410);
					if(!HttpCommunication.advDun.item_id.equals(""))
						drawTextCenterX("You obtained  \"" + M_Item.selectByPK(LichView.itemM, HttpCommunication.advDun.item_id).name+"\".", 400f, 430);
					if(LichView.chr[0].level < HttpCommunication.advDun.level)
						drawTextCenterX(LichView.chr[0].name+" has reached level "+HttpCommunication.advDun.level + "!", 400f, 450);
				}
				else{
					drawTextCenterX(LichView.mon[mf].name_jp + " を倒した！！", 400f, 390);
					drawTextCenterX(HttpCommunication.advDun.gold + "G と、経験値 "+HttpCommunication.advDun.exp+" 獲得！ ", 400f, 410);
					if(!HttpCommunication.advDun.item_id.equals(""))
						drawTextCenterX("\"" + M_Item.selectByPK(LichView.itemM, HttpCommunication.advDun.item_id).name_jp+"\" を、獲得！", 400f, 430);
					if(LichView.chr[0].level < HttpCommunication.advDun.level)
						drawTextCenterX(LichView.chr[0].name+" レベルアップした！！", 400f, 450);
				}
				
				p.setShadowLayer(0, 3, 3, Color.BLACK);
			}
			
			// BRAVE切れの案内
			if(LichView.nonBrave && LichView.subStat != 12 && !LichView.dungeonExitConfirm){
				LichView.win1.setWindow2(120, 180, 560, 250, 2, -6071256, -477615, -1728053248);
				LichView.win1.drawWindow2();
				p.setTextSize(18);
				p.setColor(Color.WHITE);
				p.setShadowLayer(3, 3, 3, Color.BLACK);
				if(LichView.userLang == 0){
					drawTextCenterX("You cannot continue any farther", 400f, 205f);
					drawTextCenterX("because you have run out of BRAVE.", 400f, 225f);
					drawTextCenterX("", 400f, 245f);
					drawTextCenterX("Use a Brave Potion to recover BRAVE.", 400f, 263f);
					drawTextCenterX("", 400f, 285f);
					drawTextCenterX("Touch \"!\" below left to purchase a Brave Potion.", 400f, 301f);
					drawTextCenterX("", 400f, 325f);
					drawTextCenterX("Touch EXIT to return to base.", 400f, 339f);
				}else{
					drawTextCenterX("「BRAVE」が無くなったため、これ以上行動できません。", 400f, 210f);
					drawTextCenterX("", 400f, 230f);
					drawTextCenterX("BRAVEは「BRAVE回復薬」で回復できます。", 400f, 250f);
					drawTextCenterX("", 400f, 270f);
					drawTextCenterX("「BRAVE回復薬」は、左下の「！」より購入できます。", 400f, 290f);
					drawTextCenterX("", 400f, 310f);
					drawTextCenterX("「EXIT」で本拠地に戻ります。", 400f, 330f);
					drawTextCenterX("", 400f, 345f);
				}
				p.setShadowLayer(0, 3, 3, Color.BLACK);
				LichView.win1.setWindow2(100, 370, 600, 100, 2, -6071256, -477615, -1728053248);
			}
			
			// 進行距離
			p.setShadowLayer(0, 3, 3, Color.BLACK);
			p.setColor(0x80909090);
			p.setTextSize(18);
			int distance = M_Dungeon.selectByPK(HttpCommunication.mDungeon, LichView.chr[0].dungeon_id).distance;
			int pos = LichView.chr[0].dungeon_pos;
			if(pos > 0 && LichView.subStat == 0 && !battleOn && !LichView.nonBrave){
				String[] dis = {"Distance: ", "距離: "};
				if(pos > distance)
					pos = distance;
				try{
					if(LichView.tutorialMode == 0 && LichView.chr[0].quest_id != null && !LichView.chr[0].quest_id.equals("")){
						String str = "[\"" + M_Quest.selectByPK(HttpCommunication.mQuest, LichView.chr[0].quest_id).name + "\"] in progress";
						this.strArray = str.split("\\\\n");
						StringPlus[][] strPlus = new StringPlus[this.strArray.length][];
						StringPlus.replaceKakuKakko(strPlus, this.strArray, p);
						for(int i=0;i<strPlus.length;i++){
							int measure = 0;
							for(int j=0;j<strPlus[i].length;j++){
								float x = 400f - p.measureText(this.strArray[i])/2f + measure;
								p.setStrokeWidth(3);
								p.setStyle(Paint.Style.STROKE);
								p.setColor(Color.BLACK);
								drawText(strPlus[i][j].str, x, 380f);
								p.setStrokeWidth(2);
								p.setStyle(Paint.Style.FILL);
								p.setColor(strPlus[i][j].color);
								drawText(strPlus[i][j].str, x, 380f);
								measure = (int)(measure + strPlus[i][j].measure);
							}
						}
					}
					p.setStrokeWidth(3);
					p.setStyle(Paint.Style.STROKE);
					p.setColor(Color.BLACK);
					drawTextCenterX(dis[LichView.userLang] + pos + "/" + distance, 400f, 405f);
					p.setStrokeWidth(2);
					p.setStyle(Paint.Style.FILL);
					p.setColor(Color.WHITE);
					drawTextCenterX(dis[LichView.userLang] + pos + "/" + distance, 400f, 405f);
				}catch(Exception e){}
				try{
					p.setColor(0xFFA0A0A0);
					drawFillRect(193, 407, 414, 16);
					p.setColor(Color.BLACK);
					drawFillRect(194, 408, 412, 14);
					drawBitmapScale2(dBar, 196f, 410f, 3.4f * pos / distance, 1.0f);
				}catch(Exception e){}
			}
			
			// 戦闘不能
			if(LichView.chr[0].hp < 1){
				p.setColor(0x80FF0000);
				drawFillRect(0, 0, 800, 480);
				p.setColor(Color.WHITE);
				if(LichView.subStat == 72){
					LichView.win1.drawWindow2();
					p.setColor(Color.WHITE);
					p.setShadowLayer(2, 2, 2, Color.BLACK);
					if(LichView.userLang == 0)
						drawTextCenterX(LichView.chr[0].name + " has been knocked unconscious...", 400f, 420f);
					else
						drawTextCenterX(LichView.chr[0].name + " は戦闘不能になった・・・。", 400f, 420f);
					p.setShadowLayer(0, 2, 2, Color.BLACK);
					if(effectAnimeCnt >= 3){
						float bairitsu1 = 0.5f + 0.05f*(effectAnimeCnt-2)*3;
						int tm = (effectAnimeCnt-2)*17*3;
						if(tm > 0xFF)
							tm = 0xFF;
						if(bairitsu1 > 1.5f)
							bairitsu1 = 1.5f;
						p.setColor(tm << 24);
						drawBitmapScaleCenter(effeLose, 400f, 240f, bairitsu1);
					}
				} else if(LichView.subStat != 12){
					if(LichView.appStatN == 35){
						if(LichView.pinchHp){
							if(Math.abs(LichView.nowTime % 1500) < 500)
								drawBitmapScaleCenter(iconAlert, 260f, 184f, 0.5f);
							else if(Math.abs(LichView.nowTime % 1500) < 1000)
								drawBitmapScaleCenter(iconAlert2, 260f, 184f, 0.5f);
						}
						if(LichView.pinchSp){
							if(Math.abs(LichView.nowTime % 1500) < 500)
								drawBitmapScaleCenter(iconAlert, 260f, 214f, 0.5f);
							else if(Math.abs(LichView.nowTime % 1500) < 1000)
								drawBitmapScaleCenter(iconAlert2, 260f, 214f, 0.5f);
						}
						if(LichView.pinchBrave){
							if(Math.abs(LichView.nowTime % 1500) < 500)
								drawBitmapScaleCenter(iconAlert, 50f, 370f, 0.5f);
							else if(Math.abs(LichView.nowTime % 1500) < 1000)
								drawBitmapScaleCenter(iconAlert2, 50f, 370f, 0.5f);
						}
					}
					if(!LichView.dungeonExitConfirm && LichView.subStat == 0){
						LichView.win1.setWindow2(120, 150, 560, 280, 2, -6071256, -477615, -1728053248);
						LichView.win1.drawWindow2();
						p.setTextSize(18);
						p.setColor(Color.WHITE);
						p.setShadowLayer(3, 3, 3, Color.BLACK);
						if(LichView.userLang == 0){
							drawTextCenterX("Unconscious", 400f, 185f);
							drawTextCenterX("", 400f, 205f);
							drawTextCenterX("Begin the game from the last checkpoint.", 400f, 225f);
							drawTextCenterX("", 400f, 245f);
							drawTextCenterX("Hint", 400f, 265f);
							drawTextCenterX(" Feeling overwhelmed by foes?", 400f, 285f);
							String str = " Seek equipment suited to your job at the [Shop]!";
							String[] strArray = {str};
							StringPlus[][] strPlus = new StringPlus[strArray.length][];
							StringPlus.replaceKakuKakko(strPlus, strArray, p);
							for(int i=0;i<strPlus.length;i++){
								int measure = 0;
								for(int j=0;j<strPlus[i].length;j++){
									float x = 400f - p.measureText(strArray[i])/2f + measure;
									p.setColor(strPlus[i][j].color);
									drawText(strPlus[i][j].str, x, 305f);
									measure = (int)(measure + strPlus[i][j].measure);
								}
							}
							p.setColor(Color.WHITE);
							drawTextCenterX(" Find and befriend powerful allies!", 400f, 325f);
							drawTextCenterX(" Raise your level!", 400f, 345f);
						}else{
							drawTextCenterX("--戦闘不能--", 400f, 185f);
							drawTextCenterX("", 400f, 205f);
							drawTextCenterX("最後のチェックポイントからゲームを", 400f, 225f);
							drawTextCenterX("再開します。", 400f, 245f);
							drawTextCenterX("", 400f, 265f);
							drawTextCenterX("", 400f, 285f);
							drawTextCenterX("", 400f, 305f);
							drawTextCenterX("", 400f, 325f);
							drawTextCenterX("", 400f, 345f);
						}
						p.setShadowLayer(0, 3, 3, Color.BLACK);
						LichView.win1.setWindow2(100, 370, 600, 100, 2, -6071256, -477615, -1728053248);
					}
				}
			}
			
			// 帰還確認
			if(LichView.dungeonExitConfirm){
				LichView.win1.setWindow2(170, 100, 460, 330, 2, -6071256, -477615, -1728053248);
				LichView.win1.drawWindow2();
				p.setTextSize(18);
				p.setColor(Color.WHITE);
				p.setShadowLayer(3, 3, 3, Color.BLACK);
				if(LichView.userLang == 0){
					drawTextCenterX("", 400f, 275f);
					drawTextCenterX("Return to base.", 400f, 200f);
					drawTextCenterX("", 400f, 320f);
					drawTextCenterX("Proceed?", 400f, 240f);
					drawTextCenterX("", 400f, 355f);
					drawTextCenterX("", 400f, 371f);
					drawTextCenterX("", 400f, 395f);
					drawTextCenterX("", 400f, 409f);
				}else{
					drawTextCenterX("", 400f, 280f);
					drawTextCenterX("本拠地に戻ります。", 400f, 200f);
					drawTextCenterX("", 400f, 320f);
					drawTextCenterX("よろしいですか？", 400f, 240f);
					drawTextCenterX("", 400f, 360f);
					drawTextCenterX("", 400f, 380f);
					drawTextCenterX("", 400f, 400f);
					drawTextCenterX("", 400f, 415f);
				}
				p.setShadowLayer(0, 3, 3, Color.BLACK);
				LichView.win1.setWindow2(100, 370, 600, 100, 2, -6071256, -477615, -1728053248);
			}
			
			if(LichView.subStat != 7){
				p.setColor(Color.WHITE);
				LichView.err=36;
				drawTapButton();
			}
			
			LichView.err=37;
			if(LichView.subStat == 1){
				LichView.win1.drawWindow2();
				
				p.setTextSize(18);
				p.setColor(Color.WHITE);
				p.setShadowLayer(3, 3, 3, Color.BLACK);
				if(LichView.userLang == 0)
					drawTextCenterX(LichView.mon[mf].name + " appeared!", 400f, 420);
				else
					drawTextCenterX(LichView.mon[mf].name_jp + " が現れた！！", 400f, 420);
				p.setShadowLayer(0, 3, 3, Color.BLACK);
				
				eventTelop("BATTLE", "START", 1.5f, 10027264, 16377069, 10253392, 5701632);
			}
			
			//ダンジョンの名前を表示
			if(LichView.diveCount < 60){
				String yosx;
				String yosx2;
				if(LichView.userLang == 0){
					yosx = LichView.dMap[LichView.mapNo].mapName;
					yosx2 = LichView.dMap[LichView.mapNo].dunName[LichView.dunNo];
				} else {
					yosx = LichView.dMap[LichView.mapNo].mapName_jp;
					yosx2 = LichView.dMap[LichView.mapNo].dunName_jp[LichView.dunNo];
				}
				
				p.setTextSize(24);
				
				int yos;
				int yos2;
				int yoy;
				int color;
				
				if(LichView.diveCount < 5){
					yos = -1800;
					yos2 = -1800;
					yoy = -150;
					color = 0;
				} else if(LichView.diveCount < 15){
					int baix = LichView.diveCount - 5;
					yos = baix * 80 - 800;
					yos2 = 800 - baix * 80;
					yoy = 150;
					color = 0xFF000000;
				} else if(LichView.diveCount < 50){
					yos = 0;
					yos2 = 0;
					yoy = 150;
					color = 0xFF000000;
				} else{
					int baix = LichView.diveCount - 49;
					yos = 0;
					yos2 = 0;
					yoy = 150;
					color = (255-baix*25)<<24;
				}
				p.setColor(color);
				drawFillRect(yos, yoy, 800, 75);
				p.setColor(0xFFFFFF | color);
				drawLine(yos, yoy, yos+800, yoy);
				
				p.setShadowLayer(5, -5, -5, 0xC10E00 | color);
				drawTextCenterX(yosx, yos+400, yoy + 44);
				p.setShadowLayer(5, -5, 5, 0xC10E00 | color);
				drawTextCenterX(yosx, yos+400, yoy + 44);
				p.setShadowLayer(5, 5, -5, 0xC10E00 | color);
				drawTextCenterX(yosx, yos+400, yoy + 44);
				p.setShadowLayer(5, 5, 5, 0xC10E00 | color);
				drawTextCenterX(yosx, yos+400, yoy + 44);
				p.setShadowLayer(5, 0, 0, 0xC10E00 | color);
				drawTextCenterX(yosx, yos+400, yoy + 44);
				p.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
				
				p.setColor(color);
				drawFillRect(yos2, yoy + 150 - 75, 800, 75);
				p.setColor(0xFFFFFF | color);
				drawLine(yos2, yoy+150, yos2+800, yoy+150);
				p.setShadowLayer(5, -5, -5, color | 0xEC1);
				drawTextCenterX(yosx2, yos2+400, yoy - 39 + 150);
				p.setShadowLayer(5, -5, 5, color | 0xEC1);
				drawTextCenterX(yosx2, yos2+400, yoy - 39 + 150);
				p.setShadowLayer(5, 5, -5, color | 0xEC1);
				drawTextCenterX(yosx2, yos2+400, yoy - 39 + 150);
				p.setShadowLayer(5, 5, 5, color | 0xEC1);
				drawTextCenterX(yosx2, yos2+400, yoy - 39 + 150);
				p.setShadowLayer(5, 0, 0, color | 0xEC1);
				drawTextCenterX(yosx2, yos2+400, yoy - 39 + 150);
				p.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
			}//diveCount
			
			expUpCnt++;
			if(expUpCnt > 50)
				expUpCnt = 50;
			goldUpCnt++;
			if(goldUpCnt > 50)
				goldUpCnt = 50;
			hpUpCnt[0]++;
			if(hpUpCnt[0] > 50)
				hpUpCnt[0] = 50;
			spUpCnt[0]++;
			if(spUpCnt[0] > 50)
				spUpCnt[0] = 50;
			hpUpCnt[1]++;
			if(hpUpCnt[1] > 50)
				hpUpCnt[1] = 50;
			spUpCnt[1]++;
			if(spUpCnt[1] > 50)
				spUpCnt[1] = 50;
			hpUpCnt[2]++;
			if(hpUpCnt[2] > 50)
				hpUpCnt[2] = 50;
			spUpCnt[2]++;
			if(spUpCnt[2] > 50)
				spUpCnt[2] = 50;
			
			monHpCnt[0]++;
			if(monHpCnt[0] > 50)
				monHpCnt[0] = 50;
			monHpCnt[1]++;
			if(monHpCnt[1] > 50)
				monHpCnt[1] = 50;
			monHpCnt[2]++;
			if(monHpCnt[2] > 50)
				monHpCnt[2] = 50;
			
			braveDownCnt ++;
			if(braveDownCnt > 50)
				braveDownCnt = 50;
			if(LichView.subStat != 32 && LichView.subStat != 82)
			if(distance != LichView.chr[0].dungeon_pos){
				expUpDraw();
				braveDownDraw();
			}
			
			achievemntDraw();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
