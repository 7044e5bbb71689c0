/*
 * Holds one player character as public mutable fields, with equipment slots and boost records. The
 * constructor fills all four eqItem and boost slots and the four named boosts with fresh objects
 * and sets strings to empty and numbers to zero, so none of those references start null. The
 * back*, sub*, face, useItem, jobLv and partyMember fields are not set there and keep Java
 * defaults.
 */
package jp.co.calvotor.FallenRealms;

import android.app.Activity;
import android.graphics.Bitmap;

public class Character {
  public short backBrave;
  public int backExp;
  public short backHp;
  public short backHp_max;
  public int backJobLv;
  public short backLevel;
  public int backSkillCnt;
  public short backSp;
  public short backSp_max;
  public Bitmap face;
  public int jobLv;
  public int subHp;
  public int subSp;
  public String useItem;
  /**
   * Both arrays have a fixed length of 4 and the constructor fills every slot, so indexes 0 to 3
   * start non-null.
   */
  public Item[] eqItem = new Item[4];
  public Boost[] boost = new Boost[4];
  public short addAttack = 0;
  public short addDefence = 0;
  public int job;
  public long user_id;
  public long social_user_id;
  public String name;
  public String job_id;
  public byte sex;
  public short level;
  public int exp;
  public short hp;
  public short hp_max;
  public short brave;
  public short brave_max;
  public short sp;
  public short sp_max;
  public int last_recovery_time;
  public int recovery_time;
  public int red_orb;
  public int blue_orb;
  public int yellow_orb;
  public int gold;
  public short attack;
  public short defence;
  public short atack_up_num;
  public short atack_up_rate;
  public short defence_up_num;
  public short defence_up_rate;
  public byte cond;
  public String weapon_id;
  public String armor_id;
  public String helmet_id;
  public String shield_id;
  public String comment;
  public short bp;
  public short bp_total;
  public short battle_win;
  public short battle_lose;
  public byte current;
  public String quest_id;
  public String dungeon_id;
  public String map_id;
  public short dungeon_pos;
  public byte attribute;
  public int login_num;
  public int consecutive_login_days;
  public int lastlogin_time;
  public int create_time;
  public int update_time;
  public boolean friend;
  public boolean partyMember;
  public Boost atkBst;
  public Boost defBst;
  public Boost expBst;
  public Boost goldBst;

  public Character() {
    eqItem[0] = new Item();
    eqItem[1] = new Item();
    eqItem[2] = new Item();
    eqItem[3] = new Item();
    job = 0;
    user_id = 0L;
    social_user_id = 0L;
    name = "";
    job_id = "";
    sex = 0;
    level = 0;
    exp = 0;
    hp = 0;
    hp_max = 0;
    brave = 0;
    brave_max = 0;
    sp = 0;
    sp_max = 0;
    last_recovery_time = 0;
    recovery_time = 0;
    red_orb = 0;
    blue_orb = 0;
    yellow_orb = 0;
    gold = 0;
    attack = 0;
    defence = 0;
    atack_up_num = 0;
    atack_up_rate = 0;
    defence_up_num = 0;
    defence_up_rate = 0;
    cond = 0;
    weapon_id = "";
    armor_id = "";
    helmet_id = "";
    shield_id = "";
    comment = "";
    bp = 0;
    bp_total = 0;
    battle_win = 0;
    battle_lose = 0;
    current = 0;
    quest_id = "";
    dungeon_id = "";
    map_id = "";
    dungeon_pos = 0;
    attribute = 0;
    login_num = 0;
    consecutive_login_days = 0;
    lastlogin_time = 0;
    create_time = 0;
    update_time = 0;
    friend = false;
    boost[0] = new Boost();
    boost[1] = new Boost();
    boost[2] = new Boost();
    boost[3] = new Boost();
    atkBst = new Boost();
    defBst = new Boost();
    expBst = new Boost();
    goldBst = new Boost();
  }

  /**
   * Only clears the added attack and defence bonuses; the activity and save flag are not used.
   */
  public void setStartParam(Activity con, boolean save) {
    addAttack = 0;
    addDefence = 0;
  }

  public void saveParam(Activity con) {
  }

  public void loadParam(Activity con) {
  }

  /**
   * An inner, not static, class, so each Boost is created through a Character instance, as the
   * constructor does for its eight boosts.
   */
  class Boost {
    public int atkBoost;
    public int boost;
    public int defBoost;
    public long effectTime;
    public int expBoost;
    public int goldBoost;
    public long startTime;

    public Boost() {
      init();
    }

    /**
     * Zeroes every bonus and both times; the constructor relies on it, and calling it again resets
     * a boost for reuse.
     */
    public void init() {
      atkBoost = 0;
      defBoost = 0;
      expBoost = 0;
      goldBoost = 0;
      startTime = 0L;
      effectTime = 0L;
      boost = 0;
    }
  }
}
