/*
 * Spring service bean behind GenCodeService: prints a start banner, delegates generation to the
 * injected HandleService, then runs MavenTools.cleanInstall and prints an end banner. Extending
 * BaseEvent means creating this bean triggers BaseEvent's static configuration load.
 */
package com.quarirex.gen.code.api.impl;

import com.quarirex.gen.code.api.GenCodeService;
import com.quarirex.gen.code.base.BaseEvent;
import com.quarirex.gen.code.main.HandleService;
import com.quarirex.gen.code.utils.MavenTools;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName GenCodeServiceImpl
 */
@Service
class GenCodeServiceImpl extends BaseEvent implements GenCodeService
{
    @Autowired
    private HandleService handeService;
    @Override
    public void genCode()
    {

        System.out.println("\n\n------------ 开始 ---------------------------------------\n\n");

        handeService.genCode();

        //编译安装本项目模块
        MavenTools.cleanInstall();

        System.out.println("\n\n------------ 结束 ---------------------------------------\n\n");
    }
}
