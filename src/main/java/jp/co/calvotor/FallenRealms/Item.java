/*
 * Plain data holder for one item record: names and descriptions in two languages, image paths,
 * prices in orbs and gold, and equip and effect stats. Every field is public and starts as an
 * empty string or zero.
 */
package jp.co.calvotor.FallenRealms;

public class Item {
	
	public String item_id = "";
	public String name = "";
	public String name_jp = "";
	public byte kind = 0;
	public String description = "";
	public String description_jp = "";
	public String img = "";
	public String thumbnail_img = "";
	public short rare = 0;
	public int payment_price = 0;
	public int red_orb = 0;
	public int blue_orb = 0;
	public int yellow_orb = 0;
	public int gold = 0;
	public short shop_disp = 0;
	public String obj_id = "";
	public short obj_need_level = 0;
	public short attack = 0;
	public short defence = 0;
	public short eq_cost = 0;
	public String equip_job_id = "";
	public byte effect_range = 0;
	public byte effect_point = 0;
	public int effect_quantity = 0;
	public short effect_num = 0;
	public int create_time = 0;
	public int update_time = 0;
}
