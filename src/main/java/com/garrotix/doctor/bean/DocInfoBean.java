/*
 * Holds one record of 96 fields as plain mutable state, with getter and setter pairs and no logic
 * beyond storing and returning values. Nothing is validated, converted or derived: every setter
 * overwrites its field with the argument as given, null included, and every getter hands back the
 * current value. Fields that look related, such as departmentId and deptId, workStartTime and
 * workYears, or the audio, video and graphic charge groups, are kept independently. No setter
 * touches a second field, so a caller must set each value it needs.
 */
package com.garrotix.doctor.bean;

import java.util.List;

/**
 * There is no explicit constructor, so the implicit no-argument one is the only way to build an
 * instance and every value arrives later through setters. equals, hashCode and toString are not
 * overridden, so two instances with identical values are still unequal under equals and hash by
 * identity.
 */
public class DocInfoBean {

    /**
     * Every field except authStatus is an object type (String, Long, Double or List), so on a new
     * instance all of them read as null until set.
     */
    private String alias;
    private String aliId;
    private String appleId;
    /**
     * The charges for audio, graphic and video are Double while the matching profit fields are
     * Long. Arithmetic mixing a charge with its profit needs an explicit conversion. A charge such
     * as 0.1 is kept as the nearest binary double, exactly as the caller passed it.
     */
    private Double audioCharge;
    /**
     * The charged-seconds value and its free counterpart, freeAudioChargeSeconds, are separate
     * fields with no link between them. Setting one leaves the other unchanged; the same holds for
     * the video pair.
     */
    private Long audioChargeSeconds;
    private String audioConsultation;
    private Long audioProfit;
    /**
     * This switch and the other flag-like values (freeAudioTimeSwitch, freeVideoTimeSwitch,
     * videoTimeSwitch, isBusy, isOnline, realNameStatus) are Strings rather than booleans. The
     * class accepts any text, including empty or null, and leaves its meaning to callers.
     */
    private String audioTimeSwitch;
    /**
     * This is the only primitive field, so it can never be null and starts at 0. A value of 0
     * therefore cannot be told apart from one that was never set.
     */
    private int authStatus;
    private Double balance;
    /**
     * Its accessors are named getcId and setcId. Under standard JavaBean introspection, the
     * property name taken from them is cId. Renaming them to getCId would change the derived name
     * to CId, because a name whose first two letters are both capitals is left as it is.
     */
    private String cId;
    private Long clinic;
    private Long communityId;
    private Long complaintNum;
    /**
     * This Long and deptId, a String, are stored side by side with no conversion or consistency
     * check between them. A caller that updates one must update the other itself if both are read
     * elsewhere.
     */
    private Long departmentId;
    private String deptId;
    private Long directly;
    private String education;
    /**
     * Date-like values here and in issueDate, practiceDate, staffBirthday and workStartTime are
     * plain Strings. No format is enforced or parsed, so comparisons between them are textual, not
     * chronological.
     */
    private String educationDate;
    private String eduExperience;
    private String filingMark;
    private String firstPractisingOrgCode;
    private String firstPractisingOrgName;
    private Long freeAudioChargeSeconds;
    private String freeAudioTimeSwitch;
    private Long freeVideoChargeSeconds;
    private String freeVideoTimeSwitch;
    private String goodAt;
    private Double graphicCharge;
    private String graphicConsultation;
    private Long graphicProfit;
    private String headUrl;
    private Long health;
    private Long hisId;
    private String honor;
    private Long hospitalId;
    /**
     * id and userId are both Long and independent. Neither is filled from the other, and both
     * start as null.
     */
    private Long id;
    private String individualResume;
    private Long integral;
    private String isBusy;
    private String isOnline;
    private String issueDate;
    private Long level;
    /**
     * The live address group (liveAddress, liveArea, liveCity, livePro) and the work group
     * (workAddress, workArea, workCity, workPro) are four loose Strings each. Nothing keeps the
     * parts of a group consistent with one another.
     */
    private String liveAddress;
    private String liveArea;
    private String liveCity;
    private String livePro;
    private String loginMethod;
    private String miniOpenId;
    private String miniUnionId;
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
    private String realNameStatus;
    private Long responseSecond;
    private Long ruralId;
    /**
     * The score is held as text rather than a number, so any numeric use requires the caller to
     * parse it and handle null or malformed input.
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
    private Long videoFrequency;
    private Long videoProfit;
    private String videoTimeSwitch;
    private String vocatCertiUrl;
    private Long weight;
    private String workAddress;
    private String workArea;
    private String workCity;
    private String workExperience;
    private String workPro;
    private String workStartTime;
    /**
     * workYears is stored as given, not computed from workStartTime, so the two can disagree if
     * only one is updated.
     */
    private Long workYears;
    private String hospitalName; //医院名称

    private String imId;
    /**
     * The list reference is stored and returned as is, with no copy. Changes a caller makes to the
     * list it passed in, or to the one it got back, are seen through this bean. It starts as null,
     * not an empty list, so iteration needs a null check first.
     */
    private List<HospitalTagBean> docTag;
    private String deptName;
    private String invite;//邀请码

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
     * Returns the boxed Double. Assigning it to a primitive double while the field is unset throws
     * NullPointerException on unboxing, and the same applies to every Double and Long getter here.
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

    /**
     * Returns the primitive directly, so callers never need a null check, unlike with the other
     * numeric getters.
     */
    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * Balance is a boxed Double that may be null. Code that adds to it must handle the unset case
     * before unboxing.
     */
    public Double getBalance() {
        return balance;
    }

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

    /**
     * May return null on a bean that was never populated. A caller using it as a map key or lookup
     * id should check it first.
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

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    /**
     * Returns the same list instance the bean holds, or null if none was set.
     */
    public List<HospitalTagBean> getDocTag() {
        return docTag;
    }

    /**
     * Keeps the caller's list reference. Passing null clears it, and passing a list the caller
     * later modifies changes this bean's contents as well.
     */
    public void setDocTag(List<HospitalTagBean> docTag) {
        this.docTag = docTag;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }
}
