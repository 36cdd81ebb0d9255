/*
 * Thin layer over RepairAdminMapper for adding admins and finding one by account.
 */
package com.template.services;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.template.mapper.RepairAdminMapper;
import com.template.model.pojo.RepairAdmin;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 管理员服务
 */
@Service
public class RepairAdminService {

    @Autowired
    private RepairAdminMapper repairAdminMapper;

    /**
     * 新增管理员
     */
    public int insertRepairAdmin(RepairAdmin repairAdmin) {
        // Returns the affected row count, 1 on success.
        return repairAdminMapper.insert(repairAdmin);
    }

    /**
     * 根据账号查询管理员
     */
    public RepairAdmin getRepairByAccount(String account) {
        // Null when no row matches; more than one match makes selectOne throw.
        return repairAdminMapper.selectOne(new QueryWrapper<RepairAdmin>().eq("account", account));
    }
}
