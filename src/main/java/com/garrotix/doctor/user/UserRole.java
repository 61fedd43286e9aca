/*
 * Serializable holder of a role record: its id, name, key, sort order, data scope, status and
 * audit fields, the attached department and menu ids, and a permissions array. deptIds and menuIds
 * start as empty lists rather than null. The explicit serialVersionUID replaces one computed from
 * the class structure.
 */
package com.garrotix.doctor.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserRole implements Serializable {
    private static final long serialVersionUID = 6771392931426624074L;
    private Long roleId;
    private String roleName;
    private String roleKey;
    private long roleSort;
    private String dataScope;
    private String status; //角色状态
    private String delFlag; //删除标识
    private String createBy;  //创建者
    private String createTime;  //创建时间
    private String updateBy;  //更新者
    private String updateTime;  //更新时间
    private String remark;  //备注
    private Boolean flag;
    private List<Long> deptIds = new ArrayList<>(0);
    private List<Long> menuIds = new ArrayList<>(0);
    private Boolean menuCheckStrictly;
    private Boolean deptCheckStrictly;
    private String[] permissions;
}
