/*
 * Holds the state of one dungeon advance as package-visible fields. init resets every field to an
 * empty string, zero or false, and the constructor calls it, so a new object has no null strings
 * and the boxed kind and position hold 0; calling init again resets an object for reuse.
 */
package jp.co.calvotor.FallenRealms;

public class AdvanceDungeon {
  String after_event_id;
  String battle_id;
  int blue_orb;
  int create_time;
  boolean dungeonClear;
  String dungeon_id;
  boolean event;
  int exp;
  int gold;
  String item_id;
  Short kind;
  short level;
  String monster_id;
  Short position;
  String pre_event_id;
  String quest_id;
  int rank;
  int red_orb;
  String skill_id;
  boolean status;
  String target_id;
  boolean treasure;
  int update_time;
  long user_id;
  int yellow_orb;

  public AdvanceDungeon() {
    init();
  }

  public void init() {
    battle_id = "";
    user_id = 0L;
    monster_id = "";
    exp = 0;
    red_orb = 0;
    yellow_orb = 0;
    blue_orb = 0;
    gold = 0;
    item_id = "";
    skill_id = "";
    level = 0;
    rank = 0;
    status = false;
    create_time = 0;
    update_time = 0;
    dungeon_id = "";
    quest_id = "";
    position = 0;
    kind = 0;
    target_id = "";
    pre_event_id = "";
    after_event_id = "";
    treasure = false;
    event = false;
    dungeonClear = false;
  }
}
