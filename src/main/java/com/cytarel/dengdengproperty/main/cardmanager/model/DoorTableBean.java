/*
 * Plain mutable holder for one door row. It is the element type of the TableBean that
 * CardManagerModel.requestDoorList returns and that the presenter hands to the view unchanged. It
 * shares its first fifteen fields with BuildingTableBean and adds door and lock fields plus
 * building_id. Every field has a getter and setter with no validation or other logic, and unset
 * ints read 0, booleans false and references null.
 */
package com.cytarel.dengdengproperty.main.cardmanager.model;

public class DoorTableBean {

    /**
     * Accessor names follow the field names as written, for example pRecNo goes through
     * getPRecNo/setPRecNo and lock_NO through getLock_NO/setLock_NO.
     */
    private int RecNo;
    private int pRecNo;
    private int recId;
    private String GID;
    /**
     * Object-typed fields are stored and returned as given with no conversion, so their runtime
     * type is whatever the setter received.
     */
    private Object PGID;
    private boolean s_Select;
    private boolean s_Accept;
    private Object s_AcceptMan;
    private Object s_AcceptDate;
    private Object s_AddMan;
    /**
     * s_AddDate is a String, while s_AcceptDate and s_UpdateDate are Object.
     */
    private String s_AddDate;
    private Object s_UpdateMan;
    private Object s_UpdateDate;
    private int s_Level;
    private Object SortNo;
    private String door_name;
    private String door_id;
    /**
     * lock_NO is a primitive int, so an unset value and an explicit 0 both read as 0.
     */
    private int lock_NO;
    /**
     * lock_Type is a String and accepts any value, since nothing here limits it to a fixed set.
     */
    private String lock_Type;
    /**
     * Because the field name already begins with "is", its accessors are isIsLock and setIsLock.
     */
    private boolean isLock;
    /**
     * Same name and String type as BuildingTableBean.building_id, so compare the two with equals,
     * not ==.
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

    public String getDoor_name() {
        return door_name;
    }

    public void setDoor_name(String door_name) {
        this.door_name = door_name;
    }

    public String getDoor_id() {
        return door_id;
    }

    public void setDoor_id(String door_id) {
        this.door_id = door_id;
    }

    public int getLock_NO() {
        return lock_NO;
    }

    public void setLock_NO(int lock_NO) {
        this.lock_NO = lock_NO;
    }

    public String getLock_Type() {
        return lock_Type;
    }

    public void setLock_Type(String lock_Type) {
        this.lock_Type = lock_Type;
    }

    public boolean isIsLock() {
        return isLock;
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }
}
