/*
 * Holds one profile record as a mutable bean: login and account identifiers, hospital and
 * department links, qualification and practice details, home and work location, counters and
 * ratings, and price, duration and switch settings for graphic, video and audio consultations. The
 * class has no logic of its own. Each getter shown returns its field as stored, and each setter
 * shown overwrites it with no validation, trimming, conversion or defaulting, so any range or
 * format rule must be enforced by the caller. Three numbers are primitive long and read 0 when
 * unset; the other numbers are boxed and read null until set.
 */
package com.garrotix.doctor.bean;

public class DocVerifyBean {

    /**
     * The accessors further down are sorted roughly alphabetically by property name rather than in
     * declaration order, so look up a field's getter and setter by name.
     */
    private String alias;
    private String aliId;
    /**
     * Primitive long, so an unset value reads 0 and cannot be told apart from an explicit 0. The
     * same holds for userId and hospitalId, unlike the boxed Long fields, which start as null.
     */
    private long directly;
    private long userId;
    /**
     * Boxed Long, so it stays null until set. Assigning getSort() to a primitive long while it is
     * still null throws NullPointerException on unboxing, and the other Long and Double fields
     * behave the same way.
     */
    private Long sort;
    /**
     * Primitive, while the department id below is boxed, so a record can lack a department but
     * always carries some hospital id, which is 0 when none was set.
     */
    private long hospitalId;
    /**
     * Kept beside hospitalId with no link between them, so setting the id does not refresh this
     * name.
     */
    private String hospitalName;
    /**
     * A second department id, deptId, is held as a String with its own deptName. The accessors
     * keep the two independent, so updating one does not change the other.
     */
    private Long departmentId;
    private String nickname;
    private String loginMethod;
    private String unionId;
    private String openId;
    /**
     * This status is text, but authStatus below is a Long, so each must be compared with values of
     * its own type; equals between a String and a Long always returns false.
     */
    private String realNameStatus;
    private Long authStatus;
    /**
     * Amount kept as a boxed Double, so it uses binary floating point; for example 0.1 + 0.2
     * yields 0.30000000000000004, which matters if callers sum or compare amounts read from this
     * field.
     */
    private Double balance;
    private String payPassword;
    private String remark;
    private String education;
    private String staffPic;
    private String qualificationCode;
    private String practiceCode;
    /**
     * Dates and times in this class, such as this one, educationDate, createTime, issueDate,
     * practiceDate and workStartTime, are plain Strings. Nothing here parses them, so their format
     * is whatever the setter received.
     */
    private String staffBirthday;
    private String subjectCode;
    private String subjectName;
    private String educationDate;
    private String honor;
    private String liveArea;
    /**
     * Stored on its own and not derived from workStartTime or practiceDate, so callers must set
     * them together to keep them consistent.
     */
    private Long workYears;
    private String liveAddress;
    private String practiceType;
    private String staffCertType;
    private String titleId;
    /**
     * Coded as a boxed Long rather than text; the codes themselves are not defined in this class.
     */
    private Long sex;
    private String name;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String miniOpenId;
    private String miniUnionId;
    private Long weight;
    /**
     * Flags such as isBusy, isOnline and the three consultation fields below are Strings rather
     * than booleans, so their setters accept any text or null, and callers must agree on the
     * values used.
     */
    private String isBusy;
    private String isOnline;
    private String workExperience;
    private String graphicConsultation;
    private String videoConsultation;
    private String audioConsultation;
    private String eduExperience;
    private String individualResume;
    private Long clinic;
    private Long communityId;
    private Long ruralId;
    private String cId;
    private String filingMark;
    private String goodAt;
    private String headUrl;
    private String workAddress;
    private String workCity;
    private String workStartTime;
    private String workPro;
    private String vocatCertiUrl;
    /**
     * health, level, integral, complaintNum, recipelNum and responseSecond are boxed Long
     * counters. Nothing here increments them, so a change means reading the value, adjusting it,
     * and setting it back, with a null check first.
     */
    private Long health;
    private Long level;
    private Long integral;
    private Long complaintNum;
    private Long recipelNum;
    private Long responseSecond;
    private String deptId;
    private String deptName;
    private Long hisId;
    private String issueDate;
    private String firstPractisingOrgCode;
    private String firstPractisingOrgName;
    private String practiceDate;
    private String livePro;
    /**
     * Rating held as text, while neighbouring counters such as level and integral are Long, so a
     * numeric comparison needs parsing first.
     */
    private String score;
    private String appleId;
    private String signUrl;
    /**
     * Belongs with the video settings grouped below, even though it is declared here.
     */
    private String freeVideoTimeSwitch;
    /**
     * Charges are Double amounts, while the matching durations, such as videoChargeSeconds, are
     * Long seconds. This class stores both and computes no price from a duration.
     */
    private Double videoCharge;
    private Double graphicCharge;

    /**
     * Video settings: a switch kept as a String, a free and a charged duration in seconds, a
     * profit figure and a frequency count.
     */
    private String videoTimeSwitch;
    private Long freeVideoChargeSeconds;
    private Long videoChargeSeconds;
    /**
     * Profits are Long while charges are Double, so mixing them in arithmetic promotes the Long to
     * double.
     */
    private Long graphicProfit;
    private Long videoProfit;
    private Long videoFrequency;

    /**
     * Audio settings mirror the video group above, switch for switch and duration for duration,
     * but there is no audio counterpart to videoFrequency. Graphic consultations have only a
     * charge and a profit.
     */
    private String audioTimeSwitch;
    private String freeAudioTimeSwitch;
    private Long freeAudioChargeSeconds;
    private Long audioChargeSeconds;
    private Long audioProfit;
    private Double audioCharge;
    private String phoneType;

    /**
     * Getters return the stored value directly, and setters replace it with whatever is passed,
     * null included, without touching any other field.
     */
    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAliId() {
        return aliId;
    }

    public void setAliId(String aliId) {
        this.aliId = aliId;
    }

    public String getAppleId() {
        return appleId;
    }

    public void setAppleId(String appleId) {
        this.appleId = appleId;
    }

    public Double getAudioCharge() {
        return audioCharge;
    }

    public void setAudioCharge(Double audioCharge) {
        this.audioCharge = audioCharge;
    }

    public Long getAudioChargeSeconds() {
        return audioChargeSeconds;
    }

    /**
     * Accepts null, which clears the duration, and any other value, including a negative one.
     */
    public void setAudioChargeSeconds(Long audioChargeSeconds) {
        this.audioChargeSeconds = audioChargeSeconds;
    }

    public String getAudioConsultation() {
        return audioConsultation;
    }

    public void setAudioConsultation(String audioConsultation) {
        this.audioConsultation = audioConsultation;
    }

    public Long getAudioProfit() {
        return audioProfit;
    }

    public void setAudioProfit(Long audioProfit) {
        this.audioProfit = audioProfit;
    }

    public String getAudioTimeSwitch() {
        return audioTimeSwitch;
    }

    public void setAudioTimeSwitch(String audioTimeSwitch) {
        this.audioTimeSwitch = audioTimeSwitch;
    }

    public Long getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Long authStatus) {
        this.authStatus = authStatus;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    /**
     * The accessor keeps the field's lowercase c after get, so standard bean introspection sees a
     * property named cId. Renaming the method changes that property name.
     */
    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public Long getClinic() {
        return clinic;
    }

    public void setClinic(Long clinic) {
        this.clinic = clinic;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getComplaintNum() {
        return complaintNum;
    }

    public void setComplaintNum(Long complaintNum) {
        this.complaintNum = complaintNum;
    }

    /**
     * createBy is declared with five other fields at the end of the class. Java lets methods use
     * fields declared later, so this accessor works regardless of where the field sits.
     */
    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Returns 0, not null, when never set, because the field is primitive.
     */
    public long getDirectly() {
        return directly;
    }

    public void setDirectly(long directly) {
        this.directly = directly;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationDate() {
        return educationDate;
    }

    public void setEducationDate(String educationDate) {
        this.educationDate = educationDate;
    }

    public String getEduExperience() {
        return eduExperience;
    }

    public void setEduExperience(String eduExperience) {
        this.eduExperience = eduExperience;
    }

    public String getFilingMark() {
        return filingMark;
    }

    public void setFilingMark(String filingMark) {
        this.filingMark = filingMark;
    }

    public String getFirstPractisingOrgCode() {
        return firstPractisingOrgCode;
    }

    public void setFirstPractisingOrgCode(String firstPractisingOrgCode) {
        this.firstPractisingOrgCode = firstPractisingOrgCode;
    }

    public String getFirstPractisingOrgName() {
        return firstPractisingOrgName;
    }

    public void setFirstPractisingOrgName(String firstPractisingOrgName) {
        this.firstPractisingOrgName = firstPractisingOrgName;
    }

    public Long getFreeAudioChargeSeconds() {
        return freeAudioChargeSeconds;
    }

    public void setFreeAudioChargeSeconds(Long freeAudioChargeSeconds) {
        this.freeAudioChargeSeconds = freeAudioChargeSeconds;
    }

    public String getFreeAudioTimeSwitch() {
        return freeAudioTimeSwitch;
    }

    public void setFreeAudioTimeSwitch(String freeAudioTimeSwitch) {
        this.freeAudioTimeSwitch = freeAudioTimeSwitch;
    }

    public Long getFreeVideoChargeSeconds() {
        return freeVideoChargeSeconds;
    }

    public void setFreeVideoChargeSeconds(Long freeVideoChargeSeconds) {
        this.freeVideoChargeSeconds = freeVideoChargeSeconds;
    }

    public String getFreeVideoTimeSwitch() {
        return freeVideoTimeSwitch;
    }

    public void setFreeVideoTimeSwitch(String freeVideoTimeSwitch) {
        this.freeVideoTimeSwitch = freeVideoTimeSwitch;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public Double getGraphicCharge() {
        return graphicCharge;
    }

    public void setGraphicCharge(Double graphicCharge) {
        this.graphicCharge = graphicCharge;
    }

    public String getGraphicConsultation() {
        return graphicConsultation;
    }

    public void setGraphicConsultation(String graphicConsultation) {
        this.graphicConsultation = graphicConsultation;
    }

    public Long getGraphicProfit() {
        return graphicProfit;
    }

    public void setGraphicProfit(Long graphicProfit) {
        this.graphicProfit = graphicProfit;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public Long getHealth() {
        return health;
    }

    public void setHealth(Long health) {
        this.health = health;
    }

    public Long getHisId() {
        return hisId;
    }

    public void setHisId(Long hisId) {
        this.hisId = hisId;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public long getHospitalId() {
        return hospitalId;
    }

    /**
     * Takes a primitive, so passing a Long that is null fails with NullPointerException during
     * unboxing at the call site, before this method runs.
     */
    public void setHospitalId(long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    /**
     * Boxed, so a record that has not yet been given an id returns null here.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIndividualResume() {
        return individualResume;
    }

    public void setIndividualResume(String individualResume) {
        this.individualResume = individualResume;
    }

    public Long getIntegral() {
        return integral;
    }

    public void setIntegral(Long integral) {
        this.integral = integral;
    }

    /**
     * Named getIsBusy because the field is a String, not a boolean; bean introspection reports the
     * property as isBusy, and getIsOnline follows the same pattern.
     */
    public String getIsBusy() {
        return isBusy;
    }

    public void setIsBusy(String isBusy) {
        this.isBusy = isBusy;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public Long getLevel() {
        return level;
    }

    public void setLevel(Long level) {
        this.level = level;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public String getLiveArea() {
        return liveArea;
    }

    public void setLiveArea(String liveArea) {
        this.liveArea = liveArea;
    }

    public String getLiveCity() {
        return liveCity;
    }

    public void setLiveCity(String liveCity) {
        this.liveCity = liveCity;
    }

    public String getLivePro() {
        return livePro;
    }

    public void setLivePro(String livePro) {
        this.livePro = livePro;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    public String getMiniOpenId() {
        return miniOpenId;
    }

    public void setMiniOpenId(String miniOpenId) {
        this.miniOpenId = miniOpenId;
    }

    public String getMiniUnionId() {
        return miniUnionId;
    }

    public void setMiniUnionId(String miniUnionId) {
        this.miniUnionId = miniUnionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getPracticeCode() {
        return practiceCode;
    }

    public void setPracticeCode(String practiceCode) {
        this.practiceCode = practiceCode;
    }

    public String getPracticeDate() {
        return practiceDate;
    }

    public void setPracticeDate(String practiceDate) {
        this.practiceDate = practiceDate;
    }

    public String getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
    }

    public String getQualificationCode() {
        return qualificationCode;
    }

    public void setQualificationCode(String qualificationCode) {
        this.qualificationCode = qualificationCode;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(String realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public Long getRecipelNum() {
        return recipelNum;
    }

    public void setRecipelNum(Long recipelNum) {
        this.recipelNum = recipelNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getResponseSecond() {
        return responseSecond;
    }

    public void setResponseSecond(Long responseSecond) {
        this.responseSecond = responseSecond;
    }

    public Long getRuralId() {
        return ruralId;
    }

    public void setRuralId(Long ruralId) {
        this.ruralId = ruralId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Long getSex() {
        return sex;
    }

    public void setSex(Long sex) {
        this.sex = sex;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public Long getSort() {
        return sort;
    }

    public void setSort(Long sort) {
        this.sort = sort;
    }

    public String getStaffBirthday() {
        return staffBirthday;
    }

    public void setStaffBirthday(String staffBirthday) {
        this.staffBirthday = staffBirthday;
    }

    public String getStaffCertType() {
        return staffCertType;
    }

    public void setStaffCertType(String staffCertType) {
        this.staffCertType = staffCertType;
    }

    public String getStaffPic() {
        return staffPic;
    }

    public void setStaffPic(String staffPic) {
        this.staffPic = staffPic;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Same primitive rule as setHospitalId: null cannot reach this field, and 0 stands for unset.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Double getVideoCharge() {
        return videoCharge;
    }

    public void setVideoCharge(Double videoCharge) {
        this.videoCharge = videoCharge;
    }

    public Long getVideoChargeSeconds() {
        return videoChargeSeconds;
    }

    public void setVideoChargeSeconds(Long videoChargeSeconds) {
        this.videoChargeSeconds = videoChargeSeconds;
    }

    public String getVideoConsultation() {
        return videoConsultation;
    }

    public void setVideoConsultation(String videoConsultation) {
        this.videoConsultation = videoConsultation;
    }

    public Long getVideoFrequency() {
        return videoFrequency;
    }

    public void setVideoFrequency(Long videoFrequency) {
        this.videoFrequency = videoFrequency;
    }

    public Long getVideoProfit() {
        return videoProfit;
    }

    public void setVideoProfit(Long videoProfit) {
        this.videoProfit = videoProfit;
    }

    public String getVideoTimeSwitch() {
        return videoTimeSwitch;
    }

    public void setVideoTimeSwitch(String videoTimeSwitch) {
        this.videoTimeSwitch = videoTimeSwitch;
    }

    public String getVocatCertiUrl() {
        return vocatCertiUrl;
    }

    public void setVocatCertiUrl(String vocatCertiUrl) {
        this.vocatCertiUrl = vocatCertiUrl;
    }

    public Long getWeight() {
        return weight;
    }

    public void setWeight(Long weight) {
        this.weight = weight;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getWorkArea() {
        return workArea;
    }

    public void setWorkArea(String workArea) {
        this.workArea = workArea;
    }

    public String getWorkCity() {
        return workCity;
    }

    public void setWorkCity(String workCity) {
        this.workCity = workCity;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public String getWorkPro() {
        return workPro;
    }

    public void setWorkPro(String workPro) {
        this.workPro = workPro;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public Long getWorkYears() {
        return workYears;
    }

    public void setWorkYears(Long workYears) {
        this.workYears = workYears;
    }

    /**
     * These six fields start as null like the other reference fields; their position after the
     * accessors does not affect behaviour.
     */
    private Long id;
    private String titleImg;
    private String nation;
    private String liveCity;
    private String createBy;
    private String workArea;

}
