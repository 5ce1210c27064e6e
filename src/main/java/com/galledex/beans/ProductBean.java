package com.galledex.beans;

/**
 * Describes one device product, combining values filled from the network (id, names, image paths),
 * local values (a local flag and three resource ints) and hardware details (module number, motor
 * count, MAC address and UUID). Every field is private with a getter and setter, and toString
 * prints all fifteen in declaration order.
 */
public class ProductBean{
    /***************网络数据***************/
    private int deviceId;//设备id
    private String deviceName;//设备名称
    private String deviceEnName;//设备英文名称
    /**
     * connectName is kept apart from deviceName and deviceEnName; the class does not derive one
     * from another.
     */
    private String connectName;//设备连接名称
    private String deviceThumbPath;//设备小图路径
    private String bgPicPath;//设备背景图路径
    private String devicePicPath;//设备路径
    /***************本地数据***************/
    private boolean local;
    /**
     * Unset resource ints read as 0, and Android treats 0 as no resource, so check for it before
     * loading.
     */
    private int localThumbRes;//设备小图资源
    private int loacalBgImgRes;//设备背景图资源
    private int loacalImgRes;//图片图片资源

    /**
     * Held as a String even though it holds a module number; parse it before doing arithmetic with
     * it.
     */
    private String modalNum;//模块(震动马达)编号(0-7)
    /**
     * Stored apart from modalNum; the class does not check that the two agree.
     */
    private int motorNum;//震动马达个数
    private String deviceAddr;//设备MAC
    /**
     * No format is checked for deviceAddr or deviceUUID; both are stored as given.
     */
    private String deviceUUID;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceEnName() {
        return deviceEnName;
    }

    public void setDeviceEnName(String deviceEnName) {
        this.deviceEnName = deviceEnName;
    }

    public String getConnectName() {
        return connectName;
    }

    public void setConnectName(String connectName) {
        this.connectName = connectName;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public String getDeviceThumbPath() {
        return deviceThumbPath;
    }

    public void setDeviceThumbPath(String deviceThumbPath) {
        this.deviceThumbPath = deviceThumbPath;
    }

    public String getBgPicPath() {
        return bgPicPath;
    }

    public void setBgPicPath(String bgPicPath) {
        this.bgPicPath = bgPicPath;
    }

    public String getDevicePicPath() {
        return devicePicPath;
    }

    public void setDevicePicPath(String devicePicPath) {
        this.devicePicPath = devicePicPath;
    }

    public String getModalNum() {
        return modalNum;
    }

    public void setModalNum(String modalNum) {
        this.modalNum = modalNum;
    }

    public int getMotorNum() {
        return motorNum;
    }

    public void setMotorNum(int motorNum) {
        this.motorNum = motorNum;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    /**
     * Accessor names keep the field spelling loacal, so renaming a field means renaming its getter
     * and setter too.
     */
    public int getLoacalBgImgRes() {
        return loacalBgImgRes;
    }

    public void setLoacalBgImgRes(int loacalBgImgRes) {
        this.loacalBgImgRes = loacalBgImgRes;
    }

    public int getLocalThumbRes() {
        return localThumbRes;
    }

    public void setLocalThumbRes(int localThumbRes) {
        this.localThumbRes = localThumbRes;
    }

    public int getLoacalImgRes() {
        return loacalImgRes;
    }

    public void setLoacalImgRes(int loacalImgRes) {
        this.loacalImgRes = loacalImgRes;
    }

    @Override
    public String toString() {
        return "ProductBean{" +
                "deviceId=" + deviceId +
                ", deviceName='" + deviceName + '\'' +
                ", deviceEnName='" + deviceEnName + '\'' +
                ", connectName='" + connectName + '\'' +
                ", deviceThumbPath='" + deviceThumbPath + '\'' +
                ", bgPicPath='" + bgPicPath + '\'' +
                ", devicePicPath='" + devicePicPath + '\'' +
                ", local=" + local +
                ", localThumbRes=" + localThumbRes +
                ", loacalBgImgRes=" + loacalBgImgRes +
                ", loacalImgRes=" + loacalImgRes +
                ", modalNum='" + modalNum + '\'' +
                ", motorNum=" + motorNum +
                ", deviceAddr='" + deviceAddr + '\'' +
                ", deviceUUID='" + deviceUUID + '\'' +
                '}';
    }
}
