/*
 * Holds one profile as plain mutable state: for each item, such as city, name, gender, address,
 * birthday, ID card, licence and certificate details, there is a value, an int status and a String
 * reason, and the photo items also have separate URL strings. Every accessor only reads or writes
 * its own field, with no validation, conversion or cross-field check, so no call order is needed
 * and each setter overwrites what was there. Unset int fields read as 0, while unset String fields
 * and gender read as null. GetVerifyInfoPOJO carries one instance as its data.
 */
package com.quararix.mk.manage.module.login.bean;

public class VerifyInfoBean {

    /**
     * cityName and cityId are independent fields, and nothing here keeps the name consistent with
     * the id.
     */
    private String cityName;
    /**
     * This is a primitive int, so an unset city id reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int cityId;
    /**
     * Each Status int pairs with the value field above it. Its default is 0, and this class gives
     * no meaning to any particular number.
     */
    private int cityIdStatus;
    /**
     * Each Reason string pairs with the value and status of the same prefix and stays null until
     * set.
     */
    private String cityIdReason;
    private String driverName;
    private int driverNameStatus;
    private String driverNameReason;
    /**
     * gender is the only boxed Integer among the value fields, so unlike cityId it can hold null
     * to mean not set.
     */
    private Integer gender;
    private int genderStatus;
    private String genderReason;
    /**
     * address follows the same value, status and reason pattern; the text is stored exactly as
     * given.
     */
    private String address;
    private int addressStatus;
    private String addressReason;
    /**
     * birthday and the other date fields are raw strings. No format is parsed or checked, so any
     * text that is set comes back unchanged.
     */
    private String birthday;
    private int birthdayStatus;
    private String birthdayReason;
    private String idCardNo;
    private int idCardNoStatus;
    private String idCardNoReason;
    /**
     * idCardPhotograph and idCardPhotographUrl are separate strings with separate setters, so
     * setting one leaves the other as it was.
     */
    private String idCardPhotograph;
    private int idCardPhotographStatus;
    private String idCardPhotographReason;
    private String idCardPhotographBack;
    private int idCardPhotographBackStatus;
    private String idCardPhotographBackReason;
    /**
     * noCriminalRecordCertificate has its own status and reason, and its URL is the separate
     * noCriminalRecordCertificateUrl field.
     */
    private String noCriminalRecordCertificate;
    private int noCriminalRecordCertificateStatus;
    private String noCriminalRecordCertificateReason;
    /**
     * residencePermit follows the same triple pattern, with residencePermitUrl kept apart from it.
     */
    private String residencePermit;
    private int residencePermitStatus;
    private String residencePermitReason;
    /**
     * licenseIssueDate, licenseBegin and licenseEnd are unparsed strings and are never compared
     * with one another.
     */
    private String licenseIssueDate;
    private int licenseIssueDateStatus;
    private String licenseIssueDateReason;
    /**
     * A licenseBegin that falls later than licenseEnd is stored without complaint, because no
     * ordering is enforced.
     */
    private String licenseBegin;
    private int licenseBeginStatus;
    private String licenseBeginReason;
    private String licenseEnd;
    private int licenseEndStatus;
    private String licenseEndReason;
    /**
     * licenseType is free text rather than an enum, so whatever value the caller sets is kept.
     */
    private String licenseType;
    private int licenseTypeStatus;
    private String licenseTypeReason;
    private String licenseNo;
    private int licenseNoStatus;
    private String licenseNoReason;
    /**
     * licensePhotograph and licensePhotographDuplicate each carry their own status and reason, so
     * the two photos can hold different states at the same time.
     */
    private String licensePhotograph;
    private int licensePhotographStatus;
    private String licensePhotographReason;
    private String licensePhotographDuplicate;
    private int licensePhotographDuplicateStatus;
    private String licensePhotographDuplicateReason;
    /**
     * networkCarIssueOrganization and networkCarIssueDate follow the same triple pattern, and the
     * date is again an unparsed string.
     */
    private String networkCarIssueOrganization;
    private int networkCarIssueOrganizationStatus;
    private String networkCarIssueOrganizationReason;
    private String networkCarIssueDate;
    private int networkCarIssueDateStatus;
    private String networkCarIssueDateReason;
    private String certificateNo;
    private int certificateNoStatus;
    private String certificateNoReason;
    /**
     * The Url fields have no status or reason companions. Each is read and written on its own and
     * may be null even when the matching photo field is set.
     */
    private String idCardPhotographUrl;
    private String idCardPhotographBackUrl;
    private String noCriminalRecordCertificateUrl;
    private String residencePermitUrl;
    private String licensePhotographUrl;
    private String licensePhotographDuplicateUrl;
    /**
     * supervisionLicensePhotographUrl is declared here with the other URLs, while the matching
     * photo value, status and reason fields are declared near the end of the class. Declaration
     * order has no effect on behaviour.
     */
    private String supervisionLicensePhotographUrl;

    /**
     * Returns the stored reference with no default substituted, so callers must handle null.
     */
    public String getIdCardPhotographUrl() {
        return idCardPhotographUrl;
    }

    /**
     * Accepts null or an empty string without checks, and the value is not tied to
     * idCardPhotograph.
     */
    public void setIdCardPhotographUrl(String idCardPhotographUrl) {
        this.idCardPhotographUrl = idCardPhotographUrl;
    }

    public String getIdCardPhotographBackUrl() {
        return idCardPhotographBackUrl;
    }

    public void setIdCardPhotographBackUrl(String idCardPhotographBackUrl) {
        this.idCardPhotographBackUrl = idCardPhotographBackUrl;
    }

    public String getNoCriminalRecordCertificateUrl() {
        return noCriminalRecordCertificateUrl;
    }

    public void setNoCriminalRecordCertificateUrl(String noCriminalRecordCertificateUrl) {
        this.noCriminalRecordCertificateUrl = noCriminalRecordCertificateUrl;
    }

    public String getResidencePermitUrl() {
        return residencePermitUrl;
    }

    public void setResidencePermitUrl(String residencePermitUrl) {
        this.residencePermitUrl = residencePermitUrl;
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

    public String getSupervisionLicensePhotographUrl() {
        return supervisionLicensePhotographUrl;
    }

    public void setSupervisionLicensePhotographUrl(String supervisionLicensePhotographUrl) {
        this.supervisionLicensePhotographUrl = supervisionLicensePhotographUrl;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Returns 0 when no city id has been set.
     */
    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCityIdStatus() {
        return cityIdStatus;
    }

    /**
     * Any int is accepted, including negatives, because no range is enforced for any status.
     */
    public void setCityIdStatus(int cityIdStatus) {
        this.cityIdStatus = cityIdStatus;
    }

    public String getCityIdReason() {
        return cityIdReason;
    }

    /**
     * Stores the reason as given. Clearing the status elsewhere does not clear this field, and the
     * reverse is also true.
     */
    public void setCityIdReason(String cityIdReason) {
        this.cityIdReason = cityIdReason;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public int getDriverNameStatus() {
        return driverNameStatus;
    }

    public void setDriverNameStatus(int driverNameStatus) {
        this.driverNameStatus = driverNameStatus;
    }

    public String getDriverNameReason() {
        return driverNameReason;
    }

    public void setDriverNameReason(String driverNameReason) {
        this.driverNameReason = driverNameReason;
    }

    /**
     * Returns null when gender is unset. Assigning the result to an int auto-unboxes it, and a
     * null value then throws NullPointerException, so check it first.
     */
    public Integer getGender() {
        return gender;
    }

    /**
     * Passing null returns gender to its unset state.
     */
    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public int getGenderStatus() {
        return genderStatus;
    }

    public void setGenderStatus(int genderStatus) {
        this.genderStatus = genderStatus;
    }

    public String getGenderReason() {
        return genderReason;
    }

    public void setGenderReason(String genderReason) {
        this.genderReason = genderReason;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddressStatus() {
        return addressStatus;
    }

    public void setAddressStatus(int addressStatus) {
        this.addressStatus = addressStatus;
    }

    public String getAddressReason() {
        return addressReason;
    }

    public void setAddressReason(String addressReason) {
        this.addressReason = addressReason;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Reads 0 until set, the same as every other status getter.
     */
    public int getBirthdayStatus() {
        return birthdayStatus;
    }

    public void setBirthdayStatus(int birthdayStatus) {
        this.birthdayStatus = birthdayStatus;
    }

    public String getBirthdayReason() {
        return birthdayReason;
    }

    public void setBirthdayReason(String birthdayReason) {
        this.birthdayReason = birthdayReason;
    }

    /**
     * Kept as a String, so leading zeros and any non-digit characters in the number stay
     * unchanged.
     */
    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public int getIdCardNoStatus() {
        return idCardNoStatus;
    }

    public void setIdCardNoStatus(int idCardNoStatus) {
        this.idCardNoStatus = idCardNoStatus;
    }

    public String getIdCardNoReason() {
        return idCardNoReason;
    }

    public void setIdCardNoReason(String idCardNoReason) {
        this.idCardNoReason = idCardNoReason;
    }

    /**
     * Returns only the idCardPhotograph string. The separate URL comes from
     * getIdCardPhotographUrl.
     */
    public String getIdCardPhotograph() {
        return idCardPhotograph;
    }

    public void setIdCardPhotograph(String idCardPhotograph) {
        this.idCardPhotograph = idCardPhotograph;
    }

    public int getIdCardPhotographStatus() {
        return idCardPhotographStatus;
    }

    public void setIdCardPhotographStatus(int idCardPhotographStatus) {
        this.idCardPhotographStatus = idCardPhotographStatus;
    }

    public String getIdCardPhotographReason() {
        return idCardPhotographReason;
    }

    public void setIdCardPhotographReason(String idCardPhotographReason) {
        this.idCardPhotographReason = idCardPhotographReason;
    }

    public String getIdCardPhotographBack() {
        return idCardPhotographBack;
    }

    public void setIdCardPhotographBack(String idCardPhotographBack) {
        this.idCardPhotographBack = idCardPhotographBack;
    }

    /**
     * The back-side photo status is independent of idCardPhotographStatus, and each must be set on
     * its own.
     */
    public int getIdCardPhotographBackStatus() {
        return idCardPhotographBackStatus;
    }

    public void setIdCardPhotographBackStatus(int idCardPhotographBackStatus) {
        this.idCardPhotographBackStatus = idCardPhotographBackStatus;
    }

    public String getIdCardPhotographBackReason() {
        return idCardPhotographBackReason;
    }

    public void setIdCardPhotographBackReason(String idCardPhotographBackReason) {
        this.idCardPhotographBackReason = idCardPhotographBackReason;
    }

    public String getNoCriminalRecordCertificate() {
        return noCriminalRecordCertificate;
    }

    public void setNoCriminalRecordCertificate(String noCriminalRecordCertificate) {
        this.noCriminalRecordCertificate = noCriminalRecordCertificate;
    }

    public int getNoCriminalRecordCertificateStatus() {
        return noCriminalRecordCertificateStatus;
    }

    public void setNoCriminalRecordCertificateStatus(int noCriminalRecordCertificateStatus) {
        this.noCriminalRecordCertificateStatus = noCriminalRecordCertificateStatus;
    }

    public String getNoCriminalRecordCertificateReason() {
        return noCriminalRecordCertificateReason;
    }

    public void setNoCriminalRecordCertificateReason(String noCriminalRecordCertificateReason) {
        this.noCriminalRecordCertificateReason = noCriminalRecordCertificateReason;
    }

    public String getResidencePermit() {
        return residencePermit;
    }

    public void setResidencePermit(String residencePermit) {
        this.residencePermit = residencePermit;
    }

    public int getResidencePermitStatus() {
        return residencePermitStatus;
    }

    public void setResidencePermitStatus(int residencePermitStatus) {
        this.residencePermitStatus = residencePermitStatus;
    }

    public String getResidencePermitReason() {
        return residencePermitReason;
    }

    public void setResidencePermitReason(String residencePermitReason) {
        this.residencePermitReason = residencePermitReason;
    }

    /**
     * Returns the issue date text exactly as it was set, or null.
     */
    public String getLicenseIssueDate() {
        return licenseIssueDate;
    }

    public void setLicenseIssueDate(String licenseIssueDate) {
        this.licenseIssueDate = licenseIssueDate;
    }

    public int getLicenseIssueDateStatus() {
        return licenseIssueDateStatus;
    }

    public void setLicenseIssueDateStatus(int licenseIssueDateStatus) {
        this.licenseIssueDateStatus = licenseIssueDateStatus;
    }

    public String getLicenseIssueDateReason() {
        return licenseIssueDateReason;
    }

    public void setLicenseIssueDateReason(String licenseIssueDateReason) {
        this.licenseIssueDateReason = licenseIssueDateReason;
    }

    /**
     * Returns the begin text exactly as it was set; no date object is built from it.
     */
    public String getLicenseBegin() {
        return licenseBegin;
    }

    public void setLicenseBegin(String licenseBegin) {
        this.licenseBegin = licenseBegin;
    }

    public int getLicenseBeginStatus() {
        return licenseBeginStatus;
    }

    public void setLicenseBeginStatus(int licenseBeginStatus) {
        this.licenseBeginStatus = licenseBeginStatus;
    }

    public String getLicenseBeginReason() {
        return licenseBeginReason;
    }

    public void setLicenseBeginReason(String licenseBeginReason) {
        this.licenseBeginReason = licenseBeginReason;
    }

    public String getLicenseEnd() {
        return licenseEnd;
    }

    public void setLicenseEnd(String licenseEnd) {
        this.licenseEnd = licenseEnd;
    }

    public int getLicenseEndStatus() {
        return licenseEndStatus;
    }

    public void setLicenseEndStatus(int licenseEndStatus) {
        this.licenseEndStatus = licenseEndStatus;
    }

    public String getLicenseEndReason() {
        return licenseEndReason;
    }

    public void setLicenseEndReason(String licenseEndReason) {
        this.licenseEndReason = licenseEndReason;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public int getLicenseTypeStatus() {
        return licenseTypeStatus;
    }

    public void setLicenseTypeStatus(int licenseTypeStatus) {
        this.licenseTypeStatus = licenseTypeStatus;
    }

    public String getLicenseTypeReason() {
        return licenseTypeReason;
    }

    public void setLicenseTypeReason(String licenseTypeReason) {
        this.licenseTypeReason = licenseTypeReason;
    }

    /**
     * licenseNo is a String, so formatting characters and leading zeros are kept.
     */
    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public int getLicenseNoStatus() {
        return licenseNoStatus;
    }

    public void setLicenseNoStatus(int licenseNoStatus) {
        this.licenseNoStatus = licenseNoStatus;
    }

    public String getLicenseNoReason() {
        return licenseNoReason;
    }

    public void setLicenseNoReason(String licenseNoReason) {
        this.licenseNoReason = licenseNoReason;
    }

    /**
     * Returns only this photo field, and getLicensePhotographUrl is read separately.
     */
    public String getLicensePhotograph() {
        return licensePhotograph;
    }

    public void setLicensePhotograph(String licensePhotograph) {
        this.licensePhotograph = licensePhotograph;
    }

    public int getLicensePhotographStatus() {
        return licensePhotographStatus;
    }

    public void setLicensePhotographStatus(int licensePhotographStatus) {
        this.licensePhotographStatus = licensePhotographStatus;
    }

    public String getLicensePhotographReason() {
        return licensePhotographReason;
    }

    public void setLicensePhotographReason(String licensePhotographReason) {
        this.licensePhotographReason = licensePhotographReason;
    }

    /**
     * Reads the duplicate photo string, which is separate from licensePhotograph.
     */
    public String getLicensePhotographDuplicate() {
        return licensePhotographDuplicate;
    }

    public void setLicensePhotographDuplicate(String licensePhotographDuplicate) {
        this.licensePhotographDuplicate = licensePhotographDuplicate;
    }

    public int getLicensePhotographDuplicateStatus() {
        return licensePhotographDuplicateStatus;
    }

    public void setLicensePhotographDuplicateStatus(int licensePhotographDuplicateStatus) {
        this.licensePhotographDuplicateStatus = licensePhotographDuplicateStatus;
    }

    public String getLicensePhotographDuplicateReason() {
        return licensePhotographDuplicateReason;
    }

    public void setLicensePhotographDuplicateReason(String licensePhotographDuplicateReason) {
        this.licensePhotographDuplicateReason = licensePhotographDuplicateReason;
    }

    /**
     * Returns the organisation text unchanged, or null if it was never set.
     */
    public String getNetworkCarIssueOrganization() {
        return networkCarIssueOrganization;
    }

    public void setNetworkCarIssueOrganization(String networkCarIssueOrganization) {
        this.networkCarIssueOrganization = networkCarIssueOrganization;
    }

    public int getNetworkCarIssueOrganizationStatus() {
        return networkCarIssueOrganizationStatus;
    }

    public void setNetworkCarIssueOrganizationStatus(int networkCarIssueOrganizationStatus) {
        this.networkCarIssueOrganizationStatus = networkCarIssueOrganizationStatus;
    }

    public String getNetworkCarIssueOrganizationReason() {
        return networkCarIssueOrganizationReason;
    }

    public void setNetworkCarIssueOrganizationReason(String networkCarIssueOrganizationReason) {
        this.networkCarIssueOrganizationReason = networkCarIssueOrganizationReason;
    }

    public String getNetworkCarIssueDate() {
        return networkCarIssueDate;
    }

    public void setNetworkCarIssueDate(String networkCarIssueDate) {
        this.networkCarIssueDate = networkCarIssueDate;
    }

    public int getNetworkCarIssueDateStatus() {
        return networkCarIssueDateStatus;
    }

    public void setNetworkCarIssueDateStatus(int networkCarIssueDateStatus) {
        this.networkCarIssueDateStatus = networkCarIssueDateStatus;
    }

    public String getNetworkCarIssueDateReason() {
        return networkCarIssueDateReason;
    }

    public void setNetworkCarIssueDateReason(String networkCarIssueDateReason) {
        this.networkCarIssueDateReason = networkCarIssueDateReason;
    }

    /**
     * certificateNo is a String, so its characters are kept exactly as set.
     */
    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public int getCertificateNoStatus() {
        return certificateNoStatus;
    }

    public void setCertificateNoStatus(int certificateNoStatus) {
        this.certificateNoStatus = certificateNoStatus;
    }

    /**
     * licenseBeginEndStatus is a standalone status with no value or reason field of its own. It is
     * not derived from licenseBeginStatus or licenseEndStatus, and each of the three is set
     * separately.
     */
    private int licenseBeginEndStatus;

    /**
     * Reads 0 until setLicenseBeginEndStatus is called, whatever the begin and end statuses hold.
     */
    public int getLicenseBeginEndStatus() {
        return licenseBeginEndStatus;
    }

    public void setLicenseBeginEndStatus(int licenseBeginEndStatus) {
        this.licenseBeginEndStatus = licenseBeginEndStatus;
    }

    /**
     * This accessor completes the certificateNo triple, even though it sits apart from
     * getCertificateNo and getCertificateNoStatus.
     */
    public String getCertificateNoReason() {
        return certificateNoReason;
    }

    public void setCertificateNoReason(String certificateNoReason) {
        this.certificateNoReason = certificateNoReason;
    }

    /**
     * These three fields complete the value, status and reason triple for the supervision licence
     * photo, following the pattern of the other photo items.
     */
    private String supervisionLicensePhotograph;
    private int supervisionLicensePhotographStatus;
    private String supervisionLicensePhotographReason;

    /**
     * Returns the value field only. The URL comes from getSupervisionLicensePhotographUrl, which
     * is a different field.
     */
    public String getSupervisionLicensePhotograph() {
        return supervisionLicensePhotograph;
    }

    public void setSupervisionLicensePhotograph(String supervisionLicensePhotograph) {
        this.supervisionLicensePhotograph = supervisionLicensePhotograph;
    }

    public int getSupervisionLicensePhotographStatus() {
        return supervisionLicensePhotographStatus;
    }

    public void setSupervisionLicensePhotographStatus(int supervisionLicensePhotographStatus) {
        this.supervisionLicensePhotographStatus = supervisionLicensePhotographStatus;
    }

    public String getSupervisionLicensePhotographReason() {
        return supervisionLicensePhotographReason;
    }

    /**
     * Like every setter here, this overwrites its field unconditionally and returns void, so calls
     * cannot be chained.
     */
    public void setSupervisionLicensePhotographReason(String supervisionLicensePhotographReason) {
        this.supervisionLicensePhotographReason = supervisionLicensePhotographReason;
    }
}
