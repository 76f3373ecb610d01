/*
 * Plain mutable holder for one building row: private fields, each with a getter and setter, and no
 * validation or other logic. Its first fifteen fields, RecNo through SortNo, match DoorTableBean's
 * in name and type, and it adds building_name and building_id. Unset ints read 0, booleans false
 * and references null.
 */
package com.cytarel.dengdengproperty.main.cardmanager.model;

public class BuildingTableBean {

    /**
     * Accessor names follow the field names as written, so pRecNo is reached through
     * getPRecNo/setPRecNo and s_Select through isS_Select.
     */
    private int RecNo;
    private int pRecNo;
    private int recId;
    private String GID;
    /**
     * Fields typed Object (PGID, s_AcceptMan, s_AcceptDate, s_AddMan, s_UpdateMan, s_UpdateDate,
     * SortNo) are stored and returned as given, with no cast or conversion, so callers must check
     * the runtime type themselves.
     */
    private Object PGID;
    private boolean s_Select;
    private boolean s_Accept;
    private Object s_AcceptMan;
    private Object s_AcceptDate;
    private Object s_AddMan;
    /**
     * Unlike the other date fields, which are Object, s_AddDate is a String.
     */
    private String s_AddDate;
    private Object s_UpdateMan;
    private Object s_UpdateDate;
    private int s_Level;
    private Object SortNo;
    private String building_name;
    /**
     * building_id has the same name and String type as DoorTableBean.building_id, so comparing the
     * two needs equals, not ==.
     */
    private String building_id;

    public int getRecNo() {
        return RecNo;
    }

    public void setRecNo(int RecNo) {
        this.RecNo = RecNo;
    }

    public int getPRecNo() {
        return pRecNo;
    }

    public void setPRecNo(int pRecNo) {
        this.pRecNo = pRecNo;
    }

    public int getRecId() {
        return recId;
    }

    public void setRecId(int recId) {
        this.recId = recId;
    }

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public Object getPGID() {
        return PGID;
    }

    public void setPGID(Object PGID) {
        this.PGID = PGID;
    }

    public boolean isS_Select() {
        return s_Select;
    }

    public void setS_Select(boolean s_Select) {
        this.s_Select = s_Select;
    }

    public boolean isS_Accept() {
        return s_Accept;
    }

    public void setS_Accept(boolean s_Accept) {
        this.s_Accept = s_Accept;
    }

    public Object getS_AcceptMan() {
        return s_AcceptMan;
    }

    public void setS_AcceptMan(Object s_AcceptMan) {
        this.s_AcceptMan = s_AcceptMan;
    }

    public Object getS_AcceptDate() {
        return s_AcceptDate;
    }

    public void setS_AcceptDate(Object s_AcceptDate) {
        this.s_AcceptDate = s_AcceptDate;
    }

    public Object getS_AddMan() {
        return s_AddMan;
    }

    public void setS_AddMan(Object s_AddMan) {
        this.s_AddMan = s_AddMan;
    }

    public String getS_AddDate() {
        return s_AddDate;
    }

    public void setS_AddDate(String s_AddDate) {
        this.s_AddDate = s_AddDate;
    }

    public Object getS_UpdateMan() {
        return s_UpdateMan;
    }

    public void setS_UpdateMan(Object s_UpdateMan) {
        this.s_UpdateMan = s_UpdateMan;
    }

    public Object getS_UpdateDate() {
        return s_UpdateDate;
    }

    public void setS_UpdateDate(Object s_UpdateDate) {
        this.s_UpdateDate = s_UpdateDate;
    }

    public int getS_Level() {
        return s_Level;
    }

    public void setS_Level(int s_Level) {
        this.s_Level = s_Level;
    }

    public Object getSortNo() {
        return SortNo;
    }

    public void setSortNo(Object SortNo) {
        this.SortNo = SortNo;
    }

    public String getBuilding_name() {
        return building_name;
    }

    public void setBuilding_name(String building_name) {
        this.building_name = building_name;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }
}
