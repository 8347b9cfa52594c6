/*
 * Flat data holder for driver verification details: city, identity, contacts, ID card, driver
 * licence and networkCar certificate data. It has thirty-one strings plus one Integer, each with a
 * getter and setter. Nothing is validated or converted, so dates are plain strings in whatever
 * form they were set, and every field starts as null. Each photo is carried as a pair: a photo
 * value and a matching AccessUrl string. The two parts of a pair are set independently, and
 * nothing keeps them consistent.
 */
package com.quararix.mk.manage.module.login.bean;

/**
 * 司机认证信息：提交认证的请求体，也是认证详情的返回数据（照片另带访问地址）
 */
public class SubmitVerifyInfoParams {

    /**
     * These share their names with CityBean's fields but are separate values. Copying a chosen
     * city in means calling both setters.
     */
    private String cityOpenId;
    private String cityName;
    private String renterName;
    /**
     * An Integer rather than an int, so an unset gender stays null instead of reading as 0.
     */
    private Integer gender;
    private String nation;
    private String idCardNo;
    private String address;
    private String contactAddress;
    private String emergencyContactPerson;
    private String emergencyContactNumber;
    private String emergencyContactAddress;
    private String census;
    /**
     * Front ID card photo value. idCardPhotographAccessUrl is its own field and is never derived
     * from this one.
     */
    private String idCardPhotograph;
    private String idCardPhotographAccessUrl;
    /**
     * Back ID card photo, with the same pairing rule for idCardPhotographBackAccessUrl.
     */
    private String idCardPhotographBack;
    private String idCardPhotographBackAccessUrl;
    /**
     * Renter photo value, paired with renterPhotographAccessUrl below.
     */
    private String renterPhotograph;
    private String renterPhotographAccessUrl;
    private String licenseNo;
    private String licenseType;
    /**
     * Issue date, begin and end are independent strings, and nothing checks that begin comes
     * before end.
     */
    private String licenseIssueDate;
    private String licenseBegin;
    private String licenseEnd;
    /**
     * The licence photo and the duplicate photo each pair with their own AccessUrl field, which is
     * set separately.
     */
    private String licensePhotograph;
    private String licensePhotographAccessUrl;
    private String licensePhotographDuplicate;
    private String licensePhotographDuplicateAccessUrl;
    /**
     * The networkCar certificate number and its four date strings are held exactly as given, with
     * no ordering check between proof begin and proof end.
     */
    private String networkCarCertificateNo;
    private String networkCarProofGetDate;
    private String networkCarIssueDate;
    private String networkCarProofBegin;
    private String networkCarProofEnd;

    public String getCityOpenId() {
        return cityOpenId;
    }

    public void setCityOpenId(String cityOpenId) {
        this.cityOpenId = cityOpenId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRenterName() {
        return renterName;
    }

    public void setRenterName(String renterName) {
        this.renterName = renterName;
    }

    /**
     * Returns the stored Integer, which may be null. Unboxing it to an int without a check would
     * throw NullPointerException.
     */
    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getEmergencyContactPerson() {
        return emergencyContactPerson;
    }

    public void setEmergencyContactPerson(String emergencyContactPerson) {
        this.emergencyContactPerson = emergencyContactPerson;
    }

    public String getEmergencyContactNumber() {
        return emergencyContactNumber;
    }

    public void setEmergencyContactNumber(String emergencyContactNumber) {
        this.emergencyContactNumber = emergencyContactNumber;
    }

    public String getEmergencyContactAddress() {
        return emergencyContactAddress;
    }

    public void setEmergencyContactAddress(String emergencyContactAddress) {
        this.emergencyContactAddress = emergencyContactAddress;
    }

    public String getCensus() {
        return census;
    }

    public void setCensus(String census) {
        this.census = census;
    }

    public String getIdCardPhotograph() {
        return idCardPhotograph;
    }

    public void setIdCardPhotograph(String idCardPhotograph) {
        this.idCardPhotograph = idCardPhotograph;
    }

    public String getIdCardPhotographAccessUrl() {
        return idCardPhotographAccessUrl;
    }

    public void setIdCardPhotographAccessUrl(String idCardPhotographAccessUrl) {
        this.idCardPhotographAccessUrl = idCardPhotographAccessUrl;
    }

    public String getIdCardPhotographBack() {
        return idCardPhotographBack;
    }

    public void setIdCardPhotographBack(String idCardPhotographBack) {
        this.idCardPhotographBack = idCardPhotographBack;
    }

    public String getIdCardPhotographBackAccessUrl() {
        return idCardPhotographBackAccessUrl;
    }

    public void setIdCardPhotographBackAccessUrl(String idCardPhotographBackAccessUrl) {
        this.idCardPhotographBackAccessUrl = idCardPhotographBackAccessUrl;
    }

    public String getRenterPhotograph() {
        return renterPhotograph;
    }

    public void setRenterPhotograph(String renterPhotograph) {
        this.renterPhotograph = renterPhotograph;
    }

    public String getRenterPhotographAccessUrl() {
        return renterPhotographAccessUrl;
    }

    public void setRenterPhotographAccessUrl(String renterPhotographAccessUrl) {
        this.renterPhotographAccessUrl = renterPhotographAccessUrl;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public String getLicenseIssueDate() {
        return licenseIssueDate;
    }

    public void setLicenseIssueDate(String licenseIssueDate) {
        this.licenseIssueDate = licenseIssueDate;
    }

    public String getLicenseBegin() {
        return licenseBegin;
    }

    public void setLicenseBegin(String licenseBegin) {
        this.licenseBegin = licenseBegin;
    }

    public String getLicenseEnd() {
        return licenseEnd;
    }

    public void setLicenseEnd(String licenseEnd) {
        this.licenseEnd = licenseEnd;
    }

    public String getLicensePhotograph() {
        return licensePhotograph;
    }

    public void setLicensePhotograph(String licensePhotograph) {
        this.licensePhotograph = licensePhotograph;
    }

    public String getLicensePhotographAccessUrl() {
        return licensePhotographAccessUrl;
    }

    public void setLicensePhotographAccessUrl(String licensePhotographAccessUrl) {
        this.licensePhotographAccessUrl = licensePhotographAccessUrl;
    }

    public String getLicensePhotographDuplicate() {
        return licensePhotographDuplicate;
    }

    public void setLicensePhotographDuplicate(String licensePhotographDuplicate) {
        this.licensePhotographDuplicate = licensePhotographDuplicate;
    }

    public String getLicensePhotographDuplicateAccessUrl() {
        return licensePhotographDuplicateAccessUrl;
    }

    public void setLicensePhotographDuplicateAccessUrl(String licensePhotographDuplicateAccessUrl) {
        this.licensePhotographDuplicateAccessUrl = licensePhotographDuplicateAccessUrl;
    }

    public String getNetworkCarCertificateNo() {
        return networkCarCertificateNo;
    }

    public void setNetworkCarCertificateNo(String networkCarCertificateNo) {
        this.networkCarCertificateNo = networkCarCertificateNo;
    }

    public String getNetworkCarProofGetDate() {
        return networkCarProofGetDate;
    }

    public void setNetworkCarProofGetDate(String networkCarProofGetDate) {
        this.networkCarProofGetDate = networkCarProofGetDate;
    }

    public String getNetworkCarIssueDate() {
        return networkCarIssueDate;
    }

    public void setNetworkCarIssueDate(String networkCarIssueDate) {
        this.networkCarIssueDate = networkCarIssueDate;
    }

    public String getNetworkCarProofBegin() {
        return networkCarProofBegin;
    }

    public void setNetworkCarProofBegin(String networkCarProofBegin) {
        this.networkCarProofBegin = networkCarProofBegin;
    }

    public String getNetworkCarProofEnd() {
        return networkCarProofEnd;
    }

    public void setNetworkCarProofEnd(String networkCarProofEnd) {
        this.networkCarProofEnd = networkCarProofEnd;
    }
}
