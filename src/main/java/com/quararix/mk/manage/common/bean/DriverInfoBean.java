/*
 * Mutable holder for one driver record: identity, session token, city, vehicle and fleet fields,
 * several coded status ints, and pairs of document image URLs with their review status. Every
 * accessor reads or writes its field directly, with no validation, conversion or cross-field
 * checks, so callers get back exactly what was last set. All fields except speechType start at
 * Java defaults (0, 0L or null); by the field comments, that means a fresh instance reads as
 * unreviewed, online and with navigation on. Most fields have a getter and setter with matching
 * names, but the id-card number is reached through getIdCarNo and setIdCarNo.
 */
package com.quararix.mk.manage.common.bean;

public class DriverInfoBean {

    /**
     * Starts at 1 rather than 0, so getSpeechType returns 1 until setSpeechType stores something
     * else; it is the only field given an initializer.
     */
    private int speechType = 1;

    /**
     * These accessors come before the driverRecommendUrl field they use, which Java allows because
     * a field's position in the class body does not limit access from methods.
     */
    public String getDriverRecommendUrl() {
        return driverRecommendUrl;
    }

    public void setDriverRecommendUrl(String driverRecommendUrl) {
        this.driverRecommendUrl = driverRecommendUrl;
    }

    private String driverRecommendUrl;

    /**
     * Each document image has a String URL and an int status field; the setters store them
     * separately, so updating a URL leaves its status at the old value until that is set too.
     */
    private String supervisionLicensePhotographUrl;
    private int supervisionLicensePhotographStatus;
    private int licensePhotographStatus;
    private int idCardPhotographStatus;
    private int licensePhotographDuplicateStatus;
    private int idCardPhotographBackStatus;

    private String idCardPhotographUrl;
    private String idCardPhotographBackUrl;
    private String licensePhotographUrl;
    private String licensePhotographDuplicateUrl;

    //网约车发证日期
    private String networkCarIssueDate;
    //网约车发证机构
    private String networkCarIssueOrganization;

    //从业证号码
    private String certificateNo;

    /**
     * License and identity details are plain Strings, including birthday; no date parsing happens
     * here, so the format is whatever the setter was given.
     */
    private String licenseType;
    private String licenseNo;
    private String address;
    private String birthday;
    private String driverUid;
    /**
     * 补贴模式(用于区分司机APP中活动的展现方式)
     * 0: 不补贴 1： 补贴 2： 只补贴乘客 3：平台补贴
     */
    private int supplierPattern;

    /**
     * 领航时间开关状态: 0开启 1关闭
     */
    private int navigation;

    /**
     * 供应商类型
     * 0, 1, 2, 3 --> 快车, 3活动
     */
    private int supplierType;

    private String customerPhone;
    // 0 --> 正常On line; 1, 2..... --> 算是Off Line
    private int onlineStatus;
    //司机端调度的策略: 0-->系统的调度策略; 1-->司机听单调度策略
    private int strategy;

    /**
     * Numeric id separate from the String driverUid; since the default is 0, a value of 0 cannot
     * be told apart from a field that was never set.
     */
    private int driverId;
    private String driverName;

    private String token;

    private String cityName;

    /**
     * cityId and cityName are set independently, so nothing keeps the two naming the same city.
     */
    private int cityId;

    private String driverPhone;

    private int gender;
    private String avatarUrl;

    private String pushId;

    /**
     * Reachable only through getIdCarNo and setIdCarNo; bean-property tools derive the name
     * idCarNo from those methods, while field-based mapping uses idCardNo.
     */
    private String idCardNo;
    /***
     * 司机状态(0: 未审核, 1:成功 ),
     *  2: 失败
     ***/
    private int status;

    /***
     * 司机接单状态(0:空闲，1：忙碌)
     **/
    private int dutyStatus;

    /***
     * 司机服务状态(0:正常服务, 1，2，3...：异常状态)
     **/
    private int serviceStatus;

    //领取执照日期
    private String licenseIssueDate;
    //执照起始时间
    private String licenseBegin;
    //执照截止日期
    private String licenseEnd;

    //车牌号
    private String carNo;

    //车乘所归属的车队
    private String carGroupName;
    //汽车的生产厂商
    private String company;
    //汽车购买日期
    private String carBookDate;
    //车辆所有者
    private String vehicleOwner;

    /**
     * Stored as a long while the other date and time fields are Strings; this class fixes no unit
     * for it, and its default is 0L.
     */
    private long nextBookingOrderTime;

    //居住证状态
    private int residencePermitStatus;
    //居住证图片
    private String  residencePermitUrl;


    //无犯罪证明状态
    private int noCriminalRecordCertificateStatus;

    //无犯罪证明图片地址
    private String  noCriminalRecordCertificateUrl;



    /**
     * The no-criminal-record and residence-permit pairs follow the same URL-plus-status layout as
     * the other document images.
     */
    public int getNoCriminalRecordCertificateStatus() {
        return noCriminalRecordCertificateStatus;
    }

    public void setNoCriminalRecordCertificateStatus(int noCriminalRecordCertificateStatus) {
        this.noCriminalRecordCertificateStatus = noCriminalRecordCertificateStatus;
    }

    public String getNoCriminalRecordCertificateUrl() {
        return noCriminalRecordCertificateUrl;
    }

    public void setNoCriminalRecordCertificateUrl(String noCriminalRecordCertificateUrl) {
        this.noCriminalRecordCertificateUrl = noCriminalRecordCertificateUrl;
    }

    public int getResidencePermitStatus() {
        return residencePermitStatus;
    }

    public void setResidencePermitStatus(int residencePermitStatus) {
        this.residencePermitStatus = residencePermitStatus;
    }

    public String getResidencePermitUrl() {
        return residencePermitUrl;
    }

    public void setResidencePermitUrl(String residencePermitUrl) {
        this.residencePermitUrl = residencePermitUrl;
    }


    /**
     * licenseBegin and licenseEnd are independent Strings; nothing here checks that the begin
     * value precedes the end value or that either is present.
     */
    public String getLicenseEnd() {
        return licenseEnd;
    }

    public void setLicenseEnd(String licenseEnd) {
        this.licenseEnd = licenseEnd;
    }

    /**
     * The matching setCertificateNo is declared further down, after the network car accessors,
     * rather than next to this getter.
     */
    public String getCertificateNo() {
        return certificateNo;
    }

    public String getSupervisionLicensePhotographUrl() {
        return supervisionLicensePhotographUrl;
    }

    public void setSupervisionLicensePhotographUrl(String supervisionLicensePhotographUrl) {
        this.supervisionLicensePhotographUrl = supervisionLicensePhotographUrl;
    }

    public int getSupervisionLicensePhotographStatus() {
        return supervisionLicensePhotographStatus;
    }

    public void setSupervisionLicensePhotographStatus(int supervisionLicensePhotographStatus) {
        this.supervisionLicensePhotographStatus = supervisionLicensePhotographStatus;
    }

    public int getLicensePhotographStatus() {
        return licensePhotographStatus;
    }

    public void setLicensePhotographStatus(int licensePhotographStatus) {
        this.licensePhotographStatus = licensePhotographStatus;
    }

    public int getIdCardPhotographStatus() {
        return idCardPhotographStatus;
    }

    public void setIdCardPhotographStatus(int idCardPhotographStatus) {
        this.idCardPhotographStatus = idCardPhotographStatus;
    }

    public int getLicensePhotographDuplicateStatus() {
        return licensePhotographDuplicateStatus;
    }

    public void setLicensePhotographDuplicateStatus(int licensePhotographDuplicateStatus) {
        this.licensePhotographDuplicateStatus = licensePhotographDuplicateStatus;
    }

    public int getIdCardPhotographBackStatus() {
        return idCardPhotographBackStatus;
    }

    public void setIdCardPhotographBackStatus(int idCardPhotographBackStatus) {
        this.idCardPhotographBackStatus = idCardPhotographBackStatus;
    }

    public String getIdCardPhotographUrl() {
        return idCardPhotographUrl;
    }

    public void setIdCardPhotographUrl(String idCardPhotographUrl) {
        this.idCardPhotographUrl = idCardPhotographUrl;
    }

    public String getIdCardPhotographBackUrl() {
        return idCardPhotographBackUrl;
    }

    public void setIdCardPhotographBackUrl(String idCardPhotographBackUrl) {
        this.idCardPhotographBackUrl = idCardPhotographBackUrl;
    }

    public String getLicensePhotographUrl() {
        return licensePhotographUrl;
    }

    public void setLicensePhotographUrl(String licensePhotographUrl) {
        this.licensePhotographUrl = licensePhotographUrl;
    }

    public String getLicensePhotographDuplicateUrl() {
        return licensePhotographDuplicateUrl;
    }

    public void setLicensePhotographDuplicateUrl(String licensePhotographDuplicateUrl) {
        this.licensePhotographDuplicateUrl = licensePhotographDuplicateUrl;
    }

    public String getNetworkCarIssueDate() {
        return networkCarIssueDate;
    }

    public void setNetworkCarIssueDate(String networkCarIssueDate) {
        this.networkCarIssueDate = networkCarIssueDate;
    }

    public String getNetworkCarIssueOrganization() {
        return networkCarIssueOrganization;
    }

    public void setNetworkCarIssueOrganization(String networkCarIssueOrganization) {
        this.networkCarIssueOrganization = networkCarIssueOrganization;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public String getLicenseBegin() {
        return licenseBegin;
    }

    public void setLicenseBegin(String licenseBegin) {
        this.licenseBegin = licenseBegin;
    }

    /**
     * Declared apart from getLicenseType, but writes the same licenseType field that getter reads.
     */
    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDriverUid() {
        return driverUid;
    }

    public void setDriverUid(String driverUid) {
        this.driverUid = driverUid;
    }

    /**
     * Returns the raw code, which the field comment lists as 0 to 3; the setter stores any int, so
     * values outside that list pass through unchanged.
     */
    public int getSupplierPattern() {
        return supplierPattern;
    }

    public void setSupplierPattern(int supplierPattern) {
        this.supplierPattern = supplierPattern;
    }

    /**
     * Per the field comment, 0 means on and 1 means off, the opposite of a boolean reading; a
     * never-set instance therefore reads as on.
     */
    public int getNavigation() {
        return navigation;
    }

    public void setNavigation(int navigation) {
        this.navigation = navigation;
    }

    /**
     * The setter accepts any int, while the field comment lists codes 0 through 3.
     */
    public int getSupplierType() {
        return supplierType;
    }

    public void setSupplierType(int supplierType) {
        this.supplierType = supplierType;
    }

    public int getSpeechType() {
        return speechType;
    }

    public void setSpeechType(int speechType) {
        this.speechType = speechType;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    /**
     * Per the field comment, only 0 means online and every other value means offline, so callers
     * should compare with 0 rather than with 1; for example, 2 reads as offline.
     */
    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    /**
     * Per the field comment, 0 selects the system dispatch policy and 1 the driver's own listening
     * policy; the default is the system policy.
     */
    public int getStrategy() {
        return strategy;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * Returns the token exactly as last set; this class performs no expiry or format check on it.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    /**
     * Reads the idCardNo field despite the shorter method name.
     */
    public String getIdCarNo() {
        return idCardNo;
    }

    public void setIdCarNo(String idCarNo) {
        this.idCardNo = idCarNo;
    }

    /**
     * Review state per the field comment: 0 unreviewed, 1 approved, 2 failed; a fresh instance
     * reads 0, unreviewed.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Per the field comment, 0 is idle and 1 is busy; this is independent of onlineStatus and
     * serviceStatus, which are stored and changed separately.
     */
    public int getDutyStatus() {
        return dutyStatus;
    }

    public void setDutyStatus(int dutyStatus) {
        this.dutyStatus = dutyStatus;
    }

    /**
     * Per the field comment, 0 is normal service and any positive value is an abnormal state, so a
     * check should test for 0 rather than for a specific error code.
     */
    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getLicenseIssueDate() {
        return licenseIssueDate;
    }

    public void setLicenseIssueDate(String licenseIssueDate) {
        this.licenseIssueDate = licenseIssueDate;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCarGroupName() {
        return carGroupName;
    }

    public void setCarGroupName(String carGroupName) {
        this.carGroupName = carGroupName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCarBookDate() {
        return carBookDate;
    }

    public void setCarBookDate(String carBookDate) {
        this.carBookDate = carBookDate;
    }

    public String getVehicleOwner() {
        return vehicleOwner;
    }

    public void setVehicleOwner(String vehicleOwner) {
        this.vehicleOwner = vehicleOwner;
    }

    /**
     * The getter and setter pass the long through unchanged; overflow and negative values are not
     * checked.
     */
    public long getNextBookingOrderTime() {
        return nextBookingOrderTime;
    }

    public void setNextBookingOrderTime(long nextBookingOrderTime) {
        this.nextBookingOrderTime = nextBookingOrderTime;
    }
}
