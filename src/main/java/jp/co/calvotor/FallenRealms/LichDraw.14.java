package jp.co.calvotor.FallenRealms;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Region;

import jp.co.calvotor.FallenRealms.db_access.M_Item;
import jp.co.calvotor.FallenRealms.db_access.M_Skill;
import jp.co.calvotor.SocialApi;

public class LichDraw {
	// global
	public Paint p;
	public Canvas c = null;
	public Bitmap[] iconSkill;
	public float scy;

	// パラメータ
	int ox;
	int oy;

	String[] strArray;

	public Bitmap blueIcon;
	public Bitmap drumGradUp, drumGradDown;

	public Bitmap moneyIcon;
	public Bitmap redIcon;
	public Bitmap yellowIcon;

	public Bitmap windowDitail;

	private Bitmap iconMydata;
	private Bitmap iconNowEquip;
	private Bitmap iconMySkill;

	private Bitmap iconMydata_2;
	private Bitmap iconNowEquip_2;
	private Bitmap iconMySkill_2;

	public Bitmap multiWindow;
	public Bitmap multiWinTab0;

	public int wakuWidth;

	public int wakuHeight;

	public Bitmap bg_main;
	private Bitmap[] nl;
	private Bitmap line_0;

	public void statusDraw(boolean tc) {

		if (LichView.subStat == 83 || LichView.subStat == 84) {

			// ステータス詳細表示
			p.setColor(0x99000000);
			drawFillRect(0, 0, 800, 480);

			p.setColor(0xff000000);
			// 上下反転画像
			drawBitmap(windowDitail, 0, 4);
			Matrix m = new Matrix();
			m.preScale(1.0f, -1.0f);
			drawBitmap(Bitmap.createBitmap(windowDitail, 0, 0,
					windowDitail.getWidth(), windowDitail.getHeight(), m, false), 0, 240);
			p.setColor(0x99000000);
			drawFillRect(344, 54, 430, 370);
			p.setColor(0xff000000);

			// アイテム画像
			if (LichView.equipDetail.img != null) {
				drawBitmap(LichView.equipDetail.img, 88, (480 - LichView.equipDetail.img
						.getHeight()) / 2);
			}

			// Name
			p.setTextSize(18);
			p.setColor(0xffffffff);
			p.setShadowLayer(2, 3, 3, 0xff000cff);
			if (LichView.userLang == 0) {
				drawTextCenterX(LichView.equipDetail.name, 344 + 430 / 2, 80);
				drawTextCenterX(LichView.equipDetail.name, 344 + 430 / 2, 80);
				drawTextCenterX(LichView.equipDetail.name, 344 + 430 / 2, 80);
			} else {
				drawTextCenterX(LichView.equipDetail.name_jp, 344 + 430 / 2, 80);
				drawTextCenterX(LichView.equipDetail.name_jp, 344 + 430 / 2, 80);
				drawTextCenterX(LichView.equipDetail.name_jp, 344 + 430 / 2, 80);
			}

			// Description
			p.setShadowLayer(0, 3, 3, 0x0ff00cff);
			int mpy = 100 + 23;
			p.setColor(0xffffffff);
			p.setTextSize(18);
			p.setShadowLayer(2, 2, 2, 0xff000000);
			mpy += 30;
			String disptext;
			if (LichView.userLang == 0) {
				disptext = LichView.equipDetail.description;
			} else {
				disptext = LichView.equipDetail.description_jp;
			}
			strArray = disptext.split("\\\\n");
			for (int i = 0; i < strArray.length; i++) {
				drawTextCenterX(strArray[i], 344 + 430 / 2, 50 + 100 + 3 + i * 20);
			}

			StringPlus str, str1, str2;
			if (LichView.equipDetail.kind == 1) {
				// 武器(attack)
				int attackP = (LichView.chr[0].attack + LichView.equip_weapon_value);
				int attackW = (LichView.chr[0].attack + LichView.equip_weapon_value);
				str1 = new StringPlus(((LichView.userLang == 0) ? "Attack: " : "攻撃力: ")
						+ LichView.equipDetail.atack + " (" + attackP + " > ", 0xffffffff,
						p);
				str2 = new StringPlus(attackW + "", (attackP == attackW) ? 0xffffffff
						: ((attackP > attackW) ? 0xffff0000 : 0xff00ff00), p);
				str = new StringPlus(")", 0xffffffff, p);
			} else {
				// 防具(defence)
				int defenceP = (LichView.chr[0].defence + LichView.equip_helmet_value
						+ LichView.equip_armor_value + LichView.equip_shield_value);
				int defenceW = (LichView.chr[0].defence + LichView.equip_helmet_value
						+ LichView.equip_armor_value + LichView.equip_shield_value);
				str1 = new StringPlus(((LichView.userLang == 0) ? "Defense: " : "防御力: ")
						+ LichView.equipDetail.defence + " (" + defenceP + " > ", 0xffffffff,
						p);
				str2 = new StringPlus(defenceW + "",
						(defenceP == defenceW) ? 0xffffffff
								: ((defenceP > defenceW) ? 0xffff0000 : 0xff00ff00), p);
				str = new StringPlus(")", 0xffffffff, p);
			}

			// 描画文字数比べ
			int fx = 0;
			float measureMojiStart = 344 + 430 / 2
					- p.measureText(str1.str + str2.str + str.str) / 2 + fx;
			p.setColor(str1.color);
			drawText(str1.str, measureMojiStart, 50 + 210);
			fx += str1.measure;

			measureMojiStart = 344 + 430 / 2 - p.measureText(str1.str + str2.str + str.str) / 2 + fx;
			p.setColor(str2.color);
			drawText(str2.str, measureMojiStart, 50 + 210);
			fx += str2.measure;

			measureMojiStart = 344 + 430 / 2 - p.measureText(str1.str + str2.str + str.str) / 2 + fx;
			p.setColor(str.color);
			drawText(str.str, measureMojiStart, 50 + 210);

			p.setShadowLayer(0, 0, 0, 0);

		} else {

			// ステータス画面表示
			drawBitmap(bg_main, 0, 0);

			int[][] tabPos;
			tabPos = new int[3][2];
			int i;
			for (i = 0; i < tabPos.length; i++) {
				tabPos[tabPos.length - 1 - i][0] = 800 - 64 - i * (64 + 12);
				tabPos[tabPos.length - 1 - i][1] = 18;
			}

			p.setShadowLayer(0, 3, 3, 0xff505050);
			drawBitmap(multiWinTab0, tabPos[0][0] - 26, 0);
			drawBitmap(iconMydata_2, tabPos[0][0], tabPos[0][1]);
			drawBitmap(iconNowEquip_2, tabPos[1][0], tabPos[1][1]);
			drawBitmap(iconMySkill_2, tabPos[2][0], tabPos[2][1]);

			// 現在選択している画面は前面に表示
			switch (LichView.subStat) {
			case 13:
			case 73:
				drawBitmap(iconMydata, tabPos[0][0], tabPos[0][1]);
				break;
			case 14:
			case 74:
				drawBitmap(iconNowEquip, tabPos[1][0], tabPos[1][1]);
				break;
			case 15:
			case 75:
				drawBitmap(iconMySkill, tabPos[2][0], tabPos[2][1]);
				break;
			}

			// main window
			drawBitmap(multiWindow, 14, 64);

			// 画面切り替え
			switch (LichView.subStat) {
			case 13:
			case 73:
				// マイデータ
				drawBitmap(LichView.chr[0].face, 127, 111);

				p.setShadowLayer(2, 2, 2, 0xff000000);
				p.setColor(0xffebeba8);
				String[][] job = { { "Warrior", "Mage", "Rogue" }, { "Fighter", "Mage", "Rogue" } };
				String[] sstr = { "Male", "Female" };
				drawTextCenterX(job[0][LichView.chr[0].job] + "/" + sstr[LichView.chr[0].sex], 268, 214);
				drawTextCenterX("Job skill level : " + HttpCommunication.userJobProficiency[0].rank,
						268, 240);
				p.setColor(0xffffffff);
				p.setShadowLayer(2, 2, 2, 0xff966432);
				drawTextCenterX("LV: " + (int) LichView.chr[0].level, 400, 168);
				p.setShadowLayer(2, -2, -1, 0xff966432);
				drawTextCenterX("LV: " + (int) LichView.chr[0].level, 400, 168);
				p.setShadowLayer(2, 2, -2, 0xff966432);
				drawTextCenterX("LV: " + (int) LichView.chr[0].level, 400, 168);
				p.setShadowLayer(2, -2, 2, 0xff966432);
				drawTextCenterX("LV: " + (int) LichView.chr[0].level, 400, 168);

				p.setShadowLayer(2, 2, 2, 0xff000000);
				drawTextCenterX(LichView.chr[0].name, 400, 140);
				
				drawTextRightX("HP: ", 250, 286);
				drawText((int) LichView.chr[0].hp + "/" + (int) LichView.chr[0].hp_max, 251, 286);
				drawTextRightX("SP: ", 250, 311);
				drawText((int) LichView.chr[0].sp + "/" + (int) LichView.chr[0].sp_max, 251, 311);
				drawTextRightX("BRAVE: ", 250, 336);
				drawText((int) LichView.chr[0].brave + "/" + (int) LichView.chr[0].brave_max, 251, 336);

				drawTextRightX("EXP: ", 505, 214);
				drawText(LichView.chr[0].exp + "", 506, 214);
				drawTextRightX("Next: ", 505, 240);
				drawText((HttpCommunication.mLevel[LichView.chr[0].level].exp - LichView.chr[0].exp)
						+ "", 506, 240);
				drawText(LichView.chr[0].red_orb + "", 498, 285);
				drawText(LichView.chr[0].blue_orb + "", 498, 312);
				drawText(LichView.chr[0].yellow_orb + "", 498, 338);
				drawText(LichView.chr[0].gold + "", 498, 388);
				drawTextRightX("ATK: ", 250, 388);
				drawText(((int) LichView.chr[0].addAttack + ""), 251, 388);
				drawTextRightX("DEF: ", 251, 410);
				drawText(((int) LichView.chr[0].addDefence + ""), 251, 410);

				p.setShadowLayer(0, 2, 2, 0xff000000);
				drawBitmap(moneyIcon, 470, 372);
				drawBitmap(redIcon, 470, 268);
				drawBitmap(blueIcon, 470, 295);
				drawBitmap(yellowIcon, 470, 322);

				drawBitmap(line_0, 144, 252);
				drawBitmap(line_0, 144, 356);
				drawBitmap(line_0, 415, 252);
				drawBitmap(line_0, 415, 356);

				break;
			case 14:
			case 74:
				// 装備
				if (LichView.thumbnailWeapon != null) {
					drawBitmap(LichView.thumbnailWeapon, 135, 170);
				} else if (nl[(19)] != null) {
					drawBitmapScaleCenter(nl[(LichView.mainCnt % 20)], 175, 210, 0.33f);
				}
				if (LichView.thumbnailHelmet != null) {
					drawBitmap(LichView.thumbnailHelmet, 435, 170);
				} else if (nl[(19)] != null) {
					drawBitmapScaleCenter(nl[(LichView.mainCnt % 20)], 475, 210, 0.33f);
				}
				if (LichView.thumbnailArmor != null) {
					drawBitmap(LichView.thumbnailArmor, 135, 300);
				} else if (nl[(19)] != null) {
					drawBitmapScaleCenter(nl[(LichView.mainCnt % 20)], 175, 340, 0.33f);
				}
				if (LichView.thumbnailShield != null) {
					drawBitmap(LichView.thumbnailShield, 435, 300);
				} else if (nl[(19)] != null) {
					drawBitmapScaleCenter(nl[(LichView.mainCnt % 20)], 475, 340, 0.33f);
				}

				p.setTextSize(20);

				p.setColor(0xffffffff);
				p.setShadowLayer(2, 2, 2, 0xff000000);
				if (LichView.userLang == 0) {
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].weapon_id).name, 220, 214);
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].helmet_id).name, 520, 214);
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].armor_id).name, 220, 344);
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].shield_id).name, 520, 344);
				} else {
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].weapon_id).name_jp, 220, 214);
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].helmet_id).name_jp, 520, 214);
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].armor_id).name_jp, 220, 344);
					drawText(M_Item.selectByPK(LichView.itemM, LichView.chr[0].shield_id).name_jp, 520, 344);
				}

				break;
			case 15:
			case 75:
				// スキル
				final float wAnd = 1.85f;
				int wid, hei, yCenter;// 切り取り範囲用

				yCenter = 270;

				p.setTextSize(18);

				wakuHeight = 82;
				wakuWidth = 500;

				wid = wakuWidth;
				hei = wakuHeight;

				p.setShadowLayer(0, 3, 3, 0xff505050);
				int cnt;
				float mpx, mpy;
				p.setColor(0xffffffff);
				c.clipRect(0, 0, 1000 * 1, 1000 * 1, Region.Op.REPLACE);

				// リスト一覧

				p.setTextSize(18);
				p.setColor(0xffffffff);

				LichView.err = 42;
				cnt = LichView.chr0Skill.length;
				LichView.skillCnt = cnt;
				if (scy < 0) {
					scy = 0;
				}
				if (scy > (cnt * hei) - (hei)) {
					scy = (cnt * hei) - (hei);
				}

				LichView.selectSkill = (int) ((scy + hei / 2) / hei);

				mpx = 400 - wid / 2;
				mpy = yCenter - hei / 2 - scy;

				c.clipRect(ox + (400 - wid / 2), oy + yCenter - hei * wAnd, ox
						+ (400 + wid / 2), oy + yCenter + hei * wAnd, Region.Op.REPLACE);

				p.setColor(0xa0202020);
				drawFillRect(0, 0, 1000, 1000);

				LichView.err = 425;
				for (i = 0; i < cnt; i++) {
					p.setShadowLayer(0, 2, 2, 0xff000000);
					String skill = LichView.chr0Skill[i].skill_id;
					M_Skill m_skill = M_Skill.selectByPK(HttpCommunication.mSkill, skill);

					p.setColor(0xffa9a9a9);
					// 枠
					drawLine((int) mpx + 5, (int) mpy, 490 + (int) mpx, (int) mpy);
					drawLine((int) mpx + 5, (int) mpy + hei, 490 + (int) mpx, (int) mpy + hei);

					// アイコン
					LichView.err = 4250;
					int skillJob = 0;
					if (m_skill.available_job.equals("JB0001")) {
						skillJob = 0;
					}
					if (m_skill.available_job.equals("JB0002")) {
						skillJob = 1;
					}
					if (m_skill.available_job.equals("JB0003")) {
						skillJob = 2;
					}
					drawBitmap(iconSkill[skillJob], mpx + 28, mpy + 11);

					// skill各種データ
					LichView.err = 4251;
					p.setColor(0xffffffff);
					p.setShadowLayer(2, 2, 2, 0xff000000);
					if (LichView.userLang == 0) {
						drawText(m_skill.name, mpx + 90, mpy + 15 + 1);
						String disptext = m_skill.description;
						strArray = disptext.split("\\\\n");
						for (int j = 0; j < strArray.length; j++) {
							drawText(strArray[j], mpx + 100, mpy + 20 * 1 + 16 + j * 20);
						}
					} else {
						drawText(m_skill.name_jp, mpx + 90, mpy + 15 + 1);
						String disptext = m_skill.description_jp;
						strArray = disptext.split("\\\\n");
						for (int j = 0; j < strArray.length; j++) {
							drawText(strArray[j], mpx + 100, mpy + 20 * 1 + 16 + j * 20);
						}
					}
					int dispSP = (int) m_skill.skill_point;
					drawTextRightX("SP : " + dispSP, mpx + 480, mpy + 61 + 15);

					p.setShadowLayer(0, 2, 2, 0xff000000);
					LichView.err = 4253;
					mpy += hei;
				}

				// ドラムロール
				LichView.err = 43;
				drawBitmapScale2(drumGradUp, mpx, yCenter - hei * wAnd, wid / (float) drumGradUp.getWidth(),
						1);
				drawBitmapScale2(drumGradDown, mpx, yCenter + hei * wAnd - drumGradDown.getHeight(),
						wid / (float) drumGradDown.getWidth(), 1);

				// 指位置選択
				if (tc && cnt > 0) {
					p.setColor(0x80969696);
					drawFillRect((int) (5 + mpx), (int) (yCenter
							- (scy + (hei / 2)) % hei) + 1, wid - 10, hei - 2);
				}

				// スキルの数がゼロの場合。
				if (cnt == 0) {
					p.setColor(0xffffffff);
					p.setShadowLayer(2, 2, 2, 0xff000000);
					if (LichView.userLang == 0) {
						drawTextCenterX("Empty", 400, yCenter + 8);
					} else {
						drawTextCenterX("ありません", 400, yCenter + 8);
					}
					p.setShadowLayer(0, 2, 2, 0xff000000);
				}

				// スクロールゲージ
				c.clipRect(0, 0, 1000 * 1, 1000 * 1, Region.Op.REPLACE);

				p.setColor(0xff000000);
				drawFillRect((int) (wid + mpx + 10), (int) (yCenter - (hei * wAnd)), 10,
						(int) (hei * wAnd * 2));
				p.setColor(0xffffffff);
				drawRect((int) (wid + mpx + 10), (int) (yCenter - (hei * wAnd)), 10,
						(int) (hei * wAnd * 2), 1);

				int barHei;// バーの高さ。
				int barPos;// バーの位置。
				if (cnt <= 0) {
					barHei = (int) (hei * wAnd * 2);
				} else {
					barHei = (int) (hei * wAnd * 2 / cnt);
				}

				LichView.err = 44;
				barPos = (int) ((hei * 2 * wAnd - barHei - 3) * scy / ((cnt * hei) - (hei)) + 2);
				for (i = 0; i < 4; i++) {
					p.setColor(((i * 37 + 107) << 16) | 0xff000000);
					drawFillRect((int) (wid + mpx + 10) + 2 + i, (int) (yCenter - (hei * wAnd))
							+ barPos, 6 - i, barHei);
				}

				p.setColor(0xff5a5a5a);
				drawRect((int) mpx, (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
				p.setColor(0xffa0a0a0);
				drawRect((int) mpx + 1, (int) (yCenter - (hei * wAnd)) + 1, wid - 2,
						(int) (hei * wAnd * 2) - 2, 2);

				drawRect2((int) mpx, (int) (yCenter - (hei * wAnd)), wid, (int) (hei * wAnd * 2), 2);
				drawRect3((int) mpx, yCenter, wakuWidth, wakuHeight);
				drawBitmapScale(LichView.tb[28].getImage(), mpx - 12, yCenter - 21, 0.5f);
				drawBitmapScale(LichView.tb[27].getImage(), wid + mpx - 12, yCenter - 21, 0.5f);
				LichView.err = 45;

				break;

			default:
				break;
			}

			p.setShadowLayer(0, 3, 3, 0xff505050);
		}
		drawTapButton();
		sceneTitleDraw("Status");
	}

	public void nowEquipDraw() {
		// window
		drawBitmap(multiWindow, 13, 63);
		drawBitmap(multiWinTab0, 400, 0);
		p.setShadowLayer(2, 2, 2, 0xff000000);
		p.setColor(0xffffffff);
		drawTextCenterX("Now equip", 560, 53);
		p.setColor(0xff646464);
		drawTextCenterX("My data", 410, 53);
		drawTextCenterX("My skill", 710, 53);
		p.setShadowLayer(0, 2, 2, 0xff000000);
	}

	public void mySkillDraw() {
		drawBitmap(multiWindow, 13, 63);
		drawBitmap(multiWinTab0, 400, 0);
		p.setShadowLayer(2, 2, 2, 0xff000000);
		p.setColor(0xffffffff);
		drawTextCenterX("My skill", 710, 53);
		p.setColor(0xff646464);
		drawTextCenterX("Now equip", 560, 53);
		drawTextCenterX("My data", 410, 53);
		p.setShadowLayer(0, 2, 2, 0xff000000);
	}

	public void friendListDraw() {
		p.setTextSize(24);
		p.setColor(0xffff5050);
		drawText("Friend List", 5, 30);

		p.setTextSize(20);
		p.setColor(0xff5050ff);
		for (int i = 0; i < SocialApi.ppyFriendSize; i++) {
			drawText("ID : " + SocialApi.ppyFriendId[i] + "    Name : " + SocialApi.ppyFriendName[i], 5, 80 + i * 20);
		}
		myFaceDraw();
		drawTapButton();
	}
}
