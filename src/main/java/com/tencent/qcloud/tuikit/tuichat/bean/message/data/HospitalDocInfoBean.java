/*
 * Holds a flat, mutable profile record: identity, contact and location text, workplace and
 * practice details, per-channel charge and time settings for audio, video and graphic
 * consultation, and a list of HospitalTagBean tags. Every field is private and reached only
 * through its own getter and setter, which store and return the value unchanged, with no
 * validation, conversion or derived values. Numbers are boxed Long or Double, so an absent value
 * stays null instead of becoming zero, while flags, dates and codes stay as unparsed strings. No
 * accessor reads another field, so setters can run in any order.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.data;

import com.garrotix.doctor.bean.HospitalTagBean;

import java.util.List;

public class HospitalDocInfoBean {

/**
 * No field has an initializer and there is no explicit constructor, so an instance made with new
 * starts with every field null, docTag included, until its setter runs.
 */
private String alias;
private String aliId;
private String appleId;
/**
 * Charge amounts are Double, which is binary floating point: 0.1 + 0.2 evaluates to
 * 0.30000000000000004, so totals built from audioCharge, videoCharge or graphicCharge need
 * rounding before display or equality checks.
 */
private Double audioCharge;
/**
 * Second counts are boxed Long; assigning an unset one to a primitive, as in long s =
 * getAudioChargeSeconds(), unboxes null and throws NullPointerException, so callers must check for
 * null first.
 */
private Long audioChargeSeconds;
private String audioConsultation;
/**
 * audioProfit is a whole-number Long while audioCharge is a Double; an expression mixing them,
 * such as 30L + 12.5, is promoted to double and gives 42.5.
 */
private Long audioProfit;
/**
 * Switch settings are Strings, not booleans; the class parses nothing and fixes no allowed values,
 * so callers compare them with equals rather than ==.
 */
private String audioTimeSwitch;
private Long authStatus;
/**
 * balance is a Double like the charges and accepts any value, including negative numbers or NaN,
 * since its setter does no checks.
 */
private Double balance;
/**
 * cId starts with a lower-case letter followed by a capital, so its accessors are spelled getcId
 * and setcId rather than getCId and setCId.
 */
private String cId;
private Long clinic;
private Long communityId;
private Long complaintNum;
/**
 * departmentId (Long) and deptId (String) are separate fields; setting one never changes the
 * other, so code that needs both must set both.
 */
private Long departmentId;
private String deptId;
private Long directly;
private String education;
/**
 * Dates such as educationDate, issueDate, practiceDate and staffBirthday are plain Strings; no
 * format is enforced and nothing here parses or compares them.
 */
private String educationDate;
private String eduExperience;
private String filingMark;
private String firstPractisingOrgCode;
private String firstPractisingOrgName;
/**
 * The free-time seconds and their switches are stored apart from the paid charge fields; nothing
 * here relates freeAudioChargeSeconds to audioChargeSeconds or caps one by the other.
 */
private Long freeAudioChargeSeconds;
private String freeAudioTimeSwitch;
private Long freeVideoChargeSeconds;
private String freeVideoTimeSwitch;
private String goodAt;
/**
 * graphicCharge is a Double while graphicConsultation beside it is a String; nothing links the
 * charge to that text value.
 */
private Double graphicCharge;
private String graphicConsultation;
private Long graphicProfit;
private String headUrl;
private Long health;
private Long hisId;
private String honor;
private Long hospitalId;
/**
 * id, userId and hisId are independent Long fields; none is derived from another, and each is null
 * until set.
 */
private Long id;
private String individualResume;
private Long integral;
/**
 * isBusy and isOnline are Strings, so their getters are getIsBusy and getIsOnline, not the isX
 * form a boolean field would take.
 */
private String isBusy;
private String isOnline;
private String issueDate;
/**
 * level, sex, sort and weight are boxed Long with no range check; any long value, including
 * negatives, is stored as given.
 */
private Long level;
/**
 * The live and work location groups are parallel sets of text, each field set separately; no
 * setter copies one group into the other.
 */
private String liveAddress;
private String liveArea;
private String liveCity;
private String livePro;
private String loginMethod;
private String miniOpenId;
private String miniUnionId;
/**
 * name, nickname and alias are three independent text fields; no getter falls back from one to
 * another when a value is null or empty.
 */
private String name;
private String nation;
private String nickname;
private String openId;
private String payPassword;
private String phoneType;
private String practiceCode;
private String practiceDate;
private String practiceType;
private String qualificationCode;
/**
 * The two status values use different types, authStatus a Long and realNameStatus a String, so
 * each is compared in its own way and neither is derived from the other.
 */
private String realNameStatus;
private Long responseSecond;
private Long ruralId;
/**
 * score is text, not a number, so "4.5" and "4.50" are unequal under equals, and numeric ordering
 * needs parsing first.
 */
private String score;
private Long sex;
private String signUrl;
private Long sort;
private String staffBirthday;
private String staffCertType;
private String staffPic;
private String subjectCode;
private String subjectName;
private String titleId;
private String titleImg;
private String unionId;
private Long userId;
private Double videoCharge;
private Long videoChargeSeconds;
private String videoConsultation;
/**
 * Boxed Long, null when unset; there is no counter logic here, so it changes only through
 * setVideoFrequency.
 */
private Long videoFrequency;
private Long videoProfit;
private String videoTimeSwitch;
/**
 * URL-like fields such as headUrl, signUrl, titleImg and vocatCertiUrl are plain Strings; nothing
 * checks their syntax or loads them.
 */
private String vocatCertiUrl;
private Long weight;
private String workAddress;
private String workArea;
private String workCity;
private String workExperience;
private String workPro;
private String workStartTime;
/**
 * workYears is stored apart from workStartTime; nothing derives one from the other, so updating
 * one leaves the other unchanged.
 */
private Long workYears;

private String hospitalName;
private String imId;
/**
 * The only collection in the class; it is stored and returned by reference, never copied.
 */
private List<HospitalTagBean> docTag;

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

    /**
     * Returns null, not 0.0, when unset, so a null check is the only way to tell an unset charge
     * from a zero one.
     */
    public Double getAudioCharge() {
        return audioCharge;
    }

    public void setAudioCharge(Double audioCharge) {
        this.audioCharge = audioCharge;
    }

    public Long getAudioChargeSeconds() {
        return audioChargeSeconds;
    }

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

    /**
     * Stores the given reference; passing null clears the value.
     */
    public void setBalance(Double balance) {
        this.balance = balance;
    }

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

    public Long getDirectly() {
        return directly;
    }

    public void setDirectly(Long directly) {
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

    /**
     * Returns the Long as stored; 0 and null are different values, so callers tell an explicit
     * zero from an unset value by a null check.
     */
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

    public Long getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public Long getId() {
        return id;
    }

    /**
     * Replaces only id; userId, hisId and hospitalId keep their previous values.
     */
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
     * Returns the raw String without converting it to boolean, so null or any text may come back.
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

    /**
     * Accepts any Long, including null; no mapping to named values is done here.
     */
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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Double getVideoCharge() {
        return videoCharge;
    }

    /**
     * Accepts null or any double; no minimum is enforced and no rounding to two decimals is
     * applied.
     */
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

    /**
     * Returns the Long as stored; it is not computed from videoCharge.
     */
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

    /**
     * Stores the value without checking it against workStartTime or rejecting negatives.
     */
    public void setWorkYears(Long workYears) {
        this.workYears = workYears;
    }

    /**
     * Returns stored text, not a lookup from hospitalId, so the two can disagree if only one was
     * set.
     */
    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    /**
     * Returns imId as set; it is independent of id and userId and never derived from them.
     */
    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    /**
     * Returns the same List object that was passed to setDocTag, not a copy, so adding or removing
     * tags through it changes this bean's contents; null when never set.
     */
    public List<HospitalTagBean> getDocTag() {
        return docTag;
    }

    /**
     * Stores the caller's list reference directly; later changes the caller makes to that list
     * appear through getDocTag, and passing null clears the tags.
     */
    public void setDocTag(List<HospitalTagBean> docTag) {
        this.docTag = docTag;
    }
}
