package jp.co.calvotor.FallenRealms;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;

import jp.co.calvotor.FallenRealms.db_access.M_Dungeon;

public class LichDraw {
	public    Paint    p;//ペイント

	/* ダンジョン */
	public Bitmap[] dan = new Bitmap[10];//ダンジョン画像の保存先
	public long fadeIn;//フェードイン終了時刻

	/* ロード画面 */
	public Bitmap loImg;//ロード画像
	public long changeTime;//ロード画像を変更した時刻

	public void dunLoad(Activity con,M_Dungeon mDun) {//ダンジョン画像セット
		int[] dFrame = new int[6];
		int i;

		for (i = 0; i < 6; i++) {//既存のダンジョン画像を解放
			if( dan[i] != null ){
				dan[i].recycle();dan[i]=null;
			}
		}

		if( mDun.bg_img1.equals("img/dungeon/dungeon_a_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_a_00;
			dFrame[1]=R.drawable.dungeon_a_01;
			dFrame[2]=R.drawable.dungeon_a_02;
			dFrame[3]=R.drawable.dungeon_a_03;
			dFrame[4]=R.drawable.dungeon_a_04;
			dFrame[5]=R.drawable.dungeon_a_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_b_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_b_00;
			dFrame[1]=R.drawable.dungeon_b_01;
			dFrame[2]=R.drawable.dungeon_b_02;
			dFrame[3]=R.drawable.dungeon_b_03;
			dFrame[4]=R.drawable.dungeon_b_04;
			dFrame[5]=R.drawable.dungeon_b_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_c_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_c_00;
			dFrame[1]=R.drawable.dungeon_c_01;
			dFrame[2]=R.drawable.dungeon_c_02;
			dFrame[3]=R.drawable.dungeon_c_03;
			dFrame[4]=R.drawable.dungeon_c_04;
			dFrame[5]=R.drawable.dungeon_c_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_d_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_d_00;
			dFrame[1]=R.drawable.dungeon_d_01;
			dFrame[2]=R.drawable.dungeon_d_02;
			dFrame[3]=R.drawable.dungeon_d_03;
			dFrame[4]=R.drawable.dungeon_d_04;
			dFrame[5]=R.drawable.dungeon_d_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_e_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_e_00;
			dFrame[1]=R.drawable.dungeon_e_01;
			dFrame[2]=R.drawable.dungeon_e_02;
			dFrame[3]=R.drawable.dungeon_e_03;
			dFrame[4]=R.drawable.dungeon_e_04;
			dFrame[5]=R.drawable.dungeon_e_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_f_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_f_00;
			dFrame[1]=R.drawable.dungeon_f_01;
			dFrame[2]=R.drawable.dungeon_f_02;
			dFrame[3]=R.drawable.dungeon_f_03;
			dFrame[4]=R.drawable.dungeon_f_04;
			dFrame[5]=R.drawable.dungeon_f_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_g_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_g_00;
			dFrame[1]=R.drawable.dungeon_g_01;
			dFrame[2]=R.drawable.dungeon_g_02;
			dFrame[3]=R.drawable.dungeon_g_03;
			dFrame[4]=R.drawable.dungeon_g_04;
			dFrame[5]=R.drawable.dungeon_g_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_l_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_l_00;
			dFrame[1]=R.drawable.dungeon_l_01;
			dFrame[2]=R.drawable.dungeon_l_02;
			dFrame[3]=R.drawable.dungeon_l_03;
			dFrame[4]=R.drawable.dungeon_l_04;
			dFrame[5]=R.drawable.dungeon_l_05;
		}else if( mDun.bg_img1.equals("img/dungeon/dungeon_m_00.jpg") ){
			dFrame[0]=R.drawable.dungeon_m_00;
			dFrame[1]=R.drawable.dungeon_m_01;
			dFrame[2]=R.drawable.dungeon_m_02;
			dFrame[3]=R.drawable.dungeon_m_03;
			dFrame[4]=R.drawable.dungeon_m_04;
			dFrame[5]=R.drawable.dungeon_m_05;
		}

		for (i = 0; i < 6; i++) {//ダンジョン画像セット
			dan[i] = LichView.resLoad(dFrame[i]);
		}

		return;
	}

	public void nowLoadingImgSet() {//ロード画像
		int selNo;

		selNo=(int)(LichView.nowTime % 8);

		if( loImg != null ){
			loImg.recycle();loImg=null;
		}

		switch (selNo) {
		case 0:
			loImg=LichView.resLoad(R.drawable.loading_img_as);break;
		case 1:
			loImg=LichView.resLoad(R.drawable.loading_img_bs);break;
		case 2:
			loImg=LichView.resLoad(R.drawable.loading_img_cs);break;
		case 3:
			loImg=LichView.resLoad(R.drawable.loading_img_ds);break;
		case 4:
			loImg=LichView.resLoad(R.drawable.loading_img_es);break;
		case 5:
			loImg=LichView.resLoad(R.drawable.loading_img_fs);break;
		case 6:
			loImg=LichView.resLoad(R.drawable.loading_img_gs);break;
		case 7:
			loImg=LichView.resLoad(R.drawable.loading_img_hs);break;
		default:
			break;
		}

		changeTime=LichView.nowTime;

		return;
	}

	public void nowLoadingImgDel() {//ロード画像解放
		if( loImg != null ){
			loImg.recycle();loImg=null;//ロード画像
		}

		return;
	}

	public void nowLoadingDraw() {//ロード画面

		p.setColor(0xFF000000);
		p.setShadowLayer(0,0,0,0);
		drawFillRect(0,0,800,480);

		try {
			if( loImg != null ){
				drawBitmapScaleCenter(loImg,400,240,2);//ロード画像
			}
		} catch (Exception e) {}

		p.setTextSize(24);
		p.setColor(0xFFFFFFFF);
		drawText("Now Loading..." .substring(0, 11 + LichView.mainCnt % 4), 620, 475);

		return;
	}

	public void nowLoadingDraw2() {//ロード画面

		LichView.mvx=0;
		LichView.mvy=0;

		p.setShadowLayer(0,0,0,0);

		p.setColor(0x80000000);
		drawFillRect(0,0,800,480);

		p.setTextSize(24);
		p.setColor(0xFFFFFFFF);
		drawText("Now Loading..." .substring(0, 11 + LichView.mainCnt % 4), 620, 475);

		return;
	}

	public void fadeInDraw() {

		if (fadeIn > LichView.nowTime) {//フェードイン中のとき
			int col = (int) (255 * (fadeIn - LichView.nowTime) / 500);
					p.setColor(col << 24);
					drawFillRect(0,0,800,480);
		}

		return;
	}

	public void drawLogin() {

		p.setColor(0xFF000000);
		drawFillRect(0,0,800,480);

		try {
			if( loImg != null ){
				drawBitmapScaleCenter(loImg,400,240,2);//ロード画像
			}
		} catch (Exception e) {}


		p.setTextSize(24);
		p.setColor(0xFFFFFFFF);
		drawText("Now Loading..." .substring(0, 11 + LichView.mainCnt % 4), 620, 475);

		return;
	}

	public  Bitmap segaLogo;//ロゴ画像
	public void segalogoDraw() {

		int col;

		p.setColor(0xFFFFFFFF);//白

		col=255;
		drawFillRect(0,0,800,480);//デフォ
		p.setColor(0xFFFFFFFF);

		//ロゴは(400-segaLogo.getWidth()/2,240-segaLogo.getHeight()/2)
		drawBitmap(segaLogo, 400-segaLogo.getWidth()/2, 240-segaLogo.getHeight()/2);

		long dTime=LichView.nextTime-LichView.nowTime;

		if (dTime > 5999) {
			col = ((int)dTime-5999) * 255 / 1000;
			if( col > 255 ){col=255;}
			p.setColor(((col << 24) | 0x00000001));//黒
			drawFillRect(0,0,800,480);
		} else if (dTime < 3000 && dTime >= 0) {
			col = 255-(int)(255 * dTime / 2000);
			if( col < 0 ){col=0;}
			p.setColor(((col << 24) | 0x00000001));//黒
			drawFillRect(0,0,800,480);
		} else if (dTime < 0) {
			p.setColor(((col << 24) | 0x00000000));//黒
			drawFillRect(0,0,800,480);
		}

		return;
	}

	/* テスト表示 */
	public void testDraw() {

		p.setTextSize(24);
		p.setColor(0xFFFF5050);
		drawText("Name:" + LichView.ppyName, 5, 25);
		drawText("ID  :" + LichView.ppyId, 5, 55);

		return;
	}

}
