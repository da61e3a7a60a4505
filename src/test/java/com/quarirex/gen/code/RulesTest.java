/*
 * Unit tests of the naming, type-mapping, table-filter, column-filter and week rules, run without
 * a Spring context. Some expectations depend on values held in static fields of BaseEvent, and one
 * test changes such a field and restores it afterwards.
 */
package com.quarirex.gen.code;

import com.quarirex.gen.code.base.BaseEvent;
import com.quarirex.gen.code.base.BaseService;
import com.quarirex.gen.code.handler.CreateHelper;
import com.quarirex.gen.code.main.impl.HandleServiceImpl;
import com.quarirex.gen.code.utils.DateTools;

import java.time.DayOfWeek;
import java.time.LocalDate;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class RulesTest
{
    @Test
    void namingAndTypes()
    {
        // A lower-case t_ prefix is dropped and a double underscore counts as one break.
        assertThat(BaseService.domainClassName("t_user__info")).isEqualTo("UserInfoModel");
        // With an upper-case prefix, nothing is dropped: underscores vanish and the case is kept.
        assertThat(BaseService.domainClassName("T_USER")).isEqualTo("TUSERModel");
        // With false, the suffix is appended exactly as given; without the flag it is capitalized.
        assertThat(BaseService.className("t_order_item", "dto", false)).isEqualTo("OrderItemdto");
        assertThat(BaseService.className("t_order_item", "dto")).isEqualTo("OrderItemDto");
        assertThat(BaseService.attrName("user_name", false, false)).isEqualTo("userName");
        assertThat(BaseService.attrName("user_name", true, false)).isEqualTo("UserName");
        // With both flags set, the result is lower camel again, the same as with neither flag.
        assertThat(BaseService.attrName("user_name", true, true)).isEqualTo("userName");
        assertThat(BaseService.applicationName()).isEqualTo("OrderApplication");
        // Matching ignores case. int and integer map differently, and an unknown type such as json
        // falls back to String.
        assertThat(BaseService.changeType("DATE")).isEqualTo("Date");
        assertThat(BaseService.changeType("decimal")).isEqualTo("BigDecimal");
        assertThat(BaseService.changeType("int")).isEqualTo("Integer");
        assertThat(BaseService.changeType("integer")).isEqualTo("Long");
        assertThat(BaseService.changeType("blob")).isEqualTo("byte[]");
        assertThat(BaseService.changeType("bit")).isEqualTo("Boolean");
        assertThat(BaseService.changeType("json")).isEqualTo("String");
    }

    @Test
    void needTableMatchesTrimmedEntriesInAnyCase()
    {
        // The static list is restored in finally, so a failed assertion cannot leak the changed
        // value into other tests in the same JVM.
        String saved = BaseEvent.NEED_TABLE_NAME;
        try
        {
            // Entries are split on commas, trimmed and compared ignoring case; orders fails
            // because only whole entries match.
            BaseEvent.NEED_TABLE_NAME = " user , Order";
            assertThat(new HandleServiceImpl().isNeedTable("ORDER")).isTrue();
            assertThat(new HandleServiceImpl().isNeedTable("orders")).isFalse();
            // An empty list selects no table.
            BaseEvent.NEED_TABLE_NAME = "";
            assertThat(new HandleServiceImpl().isNeedTable("user")).isFalse();
        }
        finally
        {
            BaseEvent.NEED_TABLE_NAME = saved;
        }
    }

    @Test
    void publicColumnFiltersDifferInIdAndCreateDate()
    {
        assertThat(CreateHelper.isPublicColumn("create_date")).isTrue();
        assertThat(CreateHelper.isPublicColumn("id")).isTrue();
        assertThat(CreateHelper.isPublicColumn("item_name")).isFalse();
        // The second filter ignores case and keeps neither create_date nor id.
        assertThat(CreateHelper.isPublicColumn2("Last_Update_By")).isTrue();
        assertThat(CreateHelper.isPublicColumn2("create_date")).isFalse();
        assertThat(CreateHelper.isPublicColumn2("id")).isFalse();
    }

    @Test
    void weekRunsFromMondayToSundayAroundToday()
    {
        Pair<LocalDate, LocalDate> week = DateTools.week();
        LocalDate today = LocalDate.now();

        assertThat(week.getLeft().getDayOfWeek()).isEqualTo(DayOfWeek.MONDAY);
        assertThat(week.getRight()).isEqualTo(week.getLeft().plusDays(6));
        // isBetween includes both ends, so a Monday or a Sunday also passes.
        assertThat(today).isBetween(week.getLeft(), week.getRight());
    }
}
