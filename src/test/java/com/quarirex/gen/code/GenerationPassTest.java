/*
 * Integration tests that drive the generator against a live database and read back what it writes.
 * A class-wide fixture recreates three tables, and before each test the generated project folder
 * is deleted, so every assertion sees only files from the current run. The tests cover four
 * levels: main in a separate JVM, the schema reads of TableService, a full in-process pass through
 * HandleService.genCode, and the text builders of CreateHelper and the MethodOf classes. One test
 * also parses a generated MyBatis mapper and runs its statements. The per-class lifecycle lets the
 * fixture method be non-static and use the autowired JdbcTemplate.
 */
package com.quarirex.gen.code;

import com.quarirex.gen.code.base.BaseEvent;
import com.quarirex.gen.code.entity.ColumnInfo;
import com.quarirex.gen.code.entity.TableInfo;
import com.quarirex.gen.code.event.MethodOfDao;
import com.quarirex.gen.code.event.MethodOfService;
import com.quarirex.gen.code.event.MethodOfServiceImpl;
import com.quarirex.gen.code.handler.CreateHelper;
import com.quarirex.gen.code.main.HandleService;
import com.quarirex.gen.code.service.TableService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import javax.sql.DataSource;

import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.TestPropertySource;
import org.springframework.util.FileSystemUtils;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Runs against the MariaDB schema named by target.scheme in the tests' application-conf.properties.
 */
@SpringBootTest(classes = APECApplication.class)
@TestPropertySource(locations = "file:application-conf.properties")
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class GenerationPassTest
{
    /**
     * Resolved against the working folder. The parent pom is read one level above it, so the
     * module folder sits inside the parent folder.
     */
    static final Path MODULE = Path.of(BaseEvent.MODULE_POM_PATH);
    /**
     * Root of the generated sources, down to the base package folder; generated packages such as
     * order/model are resolved below it.
     */
    static final Path JAVA = MODULE.resolve("src/main/java/com/quarirex");

    @Autowired
    JdbcTemplate jdbc;
    @Autowired
    DataSource dataSource;
    @Autowired
    HandleService handleService;
    @Autowired
    TableService tableService;

    @BeforeAll
    void fixture()
    {
        // Dropping before creating lets the fixture run again on a schema that still holds tables
        // from an earlier run, where a plain create would fail.
        jdbc.execute("drop table if exists t_order_item, t_customer, t_skipped");
        // Carries a table comment, column comments, a decimal, a datetime and an upper-case STATUS
        // column, so later assertions can check comments, type imports and how that column is
        // named or left out in each generated file.
        jdbc.execute("create table t_order_item (id bigint primary key auto_increment comment '主键',"
                + " item_name varchar(64) comment '商品名称', unit_price decimal(10,2), paid_time datetime, STATUS int)"
                + " comment '订单明细'");
        // A varchar key and a date column without comments feed the test that expects Date
        // imports.
        jdbc.execute("create table t_customer (id varchar(32) primary key, birthday date)");
        // Present in the schema, but the assertions expect the configured table list to pass over
        // it.
        jdbc.execute("create table t_skipped (id int primary key)");
    }

    @BeforeEach
    void clean() throws Exception
    {
        // Removes the whole generated tree. If it does not exist, this returns false instead of
        // throwing, so the first test also starts clean.
        FileSystemUtils.deleteRecursively(Path.of(BaseEvent.PARENT_POM));
    }

    static String read(Path path) throws Exception
    {
        // Files.readString decodes UTF-8, which the Chinese comments in the generated files need;
        // bytes that are not valid UTF-8 make it throw.
        return Files.readString(path);
    }

    TableInfo table(String name)
    {
        // Queries the schema again on every call and matches the exact name. A missing fixture
        // table throws NoSuchElementException instead of returning null.
        return tableService.findTables(BaseEvent.targetScheme).stream()
                .filter(t -> t.getTableName().equals(name)).findFirst().orElseThrow();
    }

    /**
     * Runs main in folder with the tests' settings file as its argument and returns what it printed.
     */
    static String runMain(Path folder, String path, int status) throws Exception
    {
        // Starts a new JVM from the running java binary with the test classpath, so main runs
        // outside the Spring test context. The settings path is made absolute because the child's
        // working folder can differ from this one.
        ProcessBuilder builder = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), APECApplication.class.getName(),
                Path.of("application-conf.properties").toAbsolutePath().toString())
                .directory(folder.toFile()).redirectErrorStream(true);
        // Replaces PATH completely, so the child resolves mvn only from the folders given.
        builder.environment().put("PATH", path);
        Process process = builder.start();
        // Output is read to its end before waiting. If waitFor came first, a child that writes
        // more than the pipe can buffer would block on the write and never exit.
        String output = new String(process.getInputStream().readAllBytes());
        // A child still running after 120 seconds fails the assertion.
        assertThat(process.waitFor(120, TimeUnit.SECONDS)).isTrue();
        // Attaches the captured output to the failure message, so a wrong exit status shows what
        // main printed.
        assertThat(process.exitValue()).as(output).isEqualTo(status);
        return output;
    }

    @Test
    void mainLoadsBothSettingsRunsOnePassAndTheBuildAndExitsZero() throws Exception
    {
        // A stand-in mvn that prints more than a pipe holds, behind the cmd stand-in of stubs/.
        Path bin = Files.createTempDirectory("bin");
        // The script prints the numbers 1 to 100000, which is 588,895 bytes, and then one line
        // with its arguments and working folder. It must be executable to be found through PATH.
        Files.writeString(bin.resolve("mvn"), "#!/bin/sh\nseq 100000\necho \"mvn $* in $(pwd)\"\n").toFile().setExecutable(true);
        // Order matters here: the temporary folder comes first, so its mvn shadows any mvn on the
        // inherited PATH.
        String path = bin + File.pathSeparator + Path.of("../../stubs").toAbsolutePath().normalize()
                + File.pathSeparator + System.getenv("PATH");

        // Runs in the current folder, which holds the settings file main loads from the working
        // folder.
        String output = runMain(Path.of("."), path, 0);

        // main prints each chosen table with its comment; t_skipped must not appear anywhere in
        // the output.
        assertThat(output).contains("table:  t_order_item:   订单明细").doesNotContain("t_skipped");
        // Checks that mvn received clean install and ran in the parent pom's folder. It also
        // checks that the end line follows the last mvn line directly, which holds only if mvn's
        // entire output was relayed before that line.
        assertThat(output).contains("mvn clean install in " + Path.of(BaseEvent.PARENT_POM).toAbsolutePath().normalize()
                + "\n-------------- execute mvn command end");
        assertThat(JAVA.resolve("order/model/OrderItemModel.java")).exists();
    }

    @Test
    void mainStopsWhenTheWorkingFolderHoldsNoSettings() throws Exception
    {
        // An empty folder: the settings argument still points at a real file, but the working
        // folder holds none.
        Path folder = Files.createTempDirectory("empty");

        // Expects exit status 1 together with the message that loading the settings failed.
        assertThat(runMain(folder, System.getenv("PATH"), 1)).contains("加载配置文件失败");
        // main must stop before writing anything into the working folder.
        assertThat(folder).isEmptyDirectory();
    }

    @Test
    void readsTablesAndColumnsOfTheSchema()
    {
        assertThat(table("t_order_item").getTableComment()).isEqualTo("订单明细");
        List<ColumnInfo> columns = tableService.findColumnsByTable("t_order_item", BaseEvent.targetScheme);
        // Columns come back in table order, which the generated field order relies on.
        assertThat(columns).extracting(ColumnInfo::getColumnName)
                .containsExactly("id", "item_name", "unit_price", "paid_time", "STATUS");
        assertThat(columns.get(0).isPrimaryKey()).isTrue();
        assertThat(columns.get(1).isPrimaryKey()).isFalse();
        assertThat(columns.get(1).getColumnComment()).isEqualTo("商品名称");
        // The type is the bare DATA_TYPE of information_schema, without precision, which is the
        // form the type mapping receives.
        assertThat(columns.get(2).getDataType()).isEqualTo("decimal");
    }

    @Test
    void passWritesEveryFileOfTheChosenTables() throws Exception
    {
        // A full pass that uses the settings loaded into the Spring context.
        handleService.genCode();

        String model = read(JAVA.resolve("order/model/OrderItemModel.java"));
        // The key and STATUS columns must be absent from the model's fields, while the BigDecimal
        // and Date imports follow from the column types. The class javadoc carries the table
        // comment and the author from the settings, and the catalog is the schema name.
        assertThat(model).startsWith("/*").contains("import java.math.BigDecimal;", "import java.util.Date;",
                "OrderItemModel 订单明细", "@author tester", "@Table(name = \"t_order_item\", catalog = \"gen_test\")",
                "public class OrderItemModel extends BaseModel<String>", "private BigDecimal unitPrice;",
                "public void setItemName(String itemName)").doesNotContain("status", "private Long id");
        // Unlike the model, the VO keeps the key as a Long field but still leaves out STATUS.
        assertThat(read(JAVA.resolve("order/vo/OrderItemVo.java")))
                .contains("package com.quarirex.order.vo;", "public class OrderItemVo extends BaseDTO", "private Long id;")
                .doesNotContain("status");
        assertThat(read(JAVA.resolve("order/dto/OrderItemDTO.java")))
                .contains("public class OrderItemDTO extends BaseDTO", "@Temporal(TemporalType.TIMESTAMP)", "private Date paidTime;");
        // The newline and tab after extends are part of the expected text, so a layout change in
        // the generator breaks this assertion.
        assertThat(read(JAVA.resolve("order/dao/OrderItemDao.java")))
                .contains("public interface OrderItemDao extends \n\tBaseDAO<OrderItemModel, String>");
        // The pass writes the variant of the page method that takes a PageRequest and returns a
        // PageDTO, unlike the list variant tested at the end.
        assertThat(read(JAVA.resolve("order/service/OrderItemService.java")))
                .contains("PageDTO<OrderItemDTO> findOrderItemsByPage(OrderItemDTO dto, PageRequest request);");
        // The query class name QOrderItemModel and its lower-camel static field match what the
        // QueryDSL processor in the module pom produces.
        assertThat(read(JAVA.resolve("order/service/impl/OrderItemServiceImpl.java")))
                .contains("package com.quarirex.order.service.impl;", "QOrderItemModel param = QOrderItemModel.orderItemModel;");
        // The request path is the lower-camel entity name.
        assertThat(read(JAVA.resolve("order/web/OrderItemController.java")))
                .contains("@RequestMapping(value = \"/orderItem\")", "orderItemService.saveOrderItem(dto);");
        // The page number is reduced by one before it reaches PageRequest, which counts pages from
        // 0.
        assertThat(read(JAVA.resolve("order/web/MyController.java"))).contains("public class MyController extends BaseController",
                "size = dto.getPageSize();", "new PageRequest(pageNumber - 1, size, sort)").doesNotContain("pageSize = ");
        assertThat(read(JAVA.resolve("OrderApplication.java"))).contains("new SpringApplicationBuilder(OrderApplication.class)");
        assertThat(read(JAVA.resolve("order/util/CommonTools.java"))).startsWith("/*").contains("package com.quarirex.order.util;");
        assertThat(JAVA.resolve("order/model/CustomerModel.java")).exists();
        // The model of an unchosen table must not be written.
        assertThat(JAVA.resolve("order/model/SkippedModel.java")).doesNotExist();

        Path resources = MODULE.resolve("src/main/resources");
        assertThat(read(resources.resolve("application.properties"))).contains("spring.application.name=ORDER-SERVICE");
        // The dev and test files point at the same schema the fixture uses.
        assertThat(read(resources.resolve("application-dev.properties"))).contains("server.port=66666", ":3306/gen_test?");
        assertThat(read(resources.resolve("application-test.properties"))).contains(":3306/gen_test?");
        // The prod file is written, but it must stay empty.
        assertThat(read(resources.resolve("application-prod.properties"))).isEmpty();
        assertThat(read(resources.resolve("banner.txt"))).contains("Spring Boot Version");
        assertThat(read(resources.resolve("log4j.properties"))).contains("./logs/order-server-all.log");

        // The parent pom sits one folder above the module.
        assertThat(read(MODULE.getParent().resolve("pom.xml")))
                .contains("<artifactId>PAEC_CJ01_order</artifactId>", "<module>order-server</module>");
        assertThat(read(MODULE.resolve("pom.xml")))
                .contains("<artifactId>order-server</artifactId>", "querydsl-apt", "com.mysema.query.apt.jpa.JPAAnnotationProcessor");
    }

    @Test
    void dateColumnImportsDateInEntityAndDto()
    {
        TableInfo info = table("t_customer");
        List<ColumnInfo> columns = tableService.findColumnsByTable("t_customer", BaseEvent.targetScheme);

        // The date column has to bring in java.util.Date in both the model text and the VO/DTO
        // text.
        assertThat(CreateHelper.createModule(info, columns)).contains("import java.util.Date;", "private Date birthday;");
        assertThat(CreateHelper.create_vo_dto(info, columns, false)).contains("import java.util.Date;", "private Date birthday;");
    }

    @Test
    void xmlMapperLeavesTheKeyOutOfTheInsertAndPagesWithoutAnId() throws Exception
    {
        TableInfo info = table("t_order_item");
        String xml = CreateHelper.createXMLMapper(info, tableService.findColumnsByTable("t_order_item", BaseEvent.targetScheme));

        // The key is left out of the insert column list and filled back through useGeneratedKeys.
        // The first column follows a CRLF while the rest follow LF, and the assertion pins that
        // mix. Paging uses a fixed limit 0,20, so the statement needs no id or page parameter.
        assertThat(xml).contains("<!DOCTYPE mapper PUBLIC \"-//mybatis.org//DTD Mapper 3.0//EN\"",
                "<mapper namespace=\"com.quarirex.order.dao.OrderItemDao\">",
                "<insert id=\"saveOrderItem\" useGeneratedKeys=\"true\" keyProperty=\"id\" parameterType=\"OrderItemModel\">",
                "insert into t_order_item(\r\n\t\t\titem_name,\n\t\t\tunit_price,\n\t\t\tpaid_time,\n\t\t\tSTATUS\n\t\t\t)",
                "#{paidTime},\n\t\t\t#{status}\n\t\t\t)", "update t_order_item set ", "#{status} where id=#{id}",
                "item_name AS \"itemName\",", "STATUS AS \"status\"\r\n\t</sql>", "limit 0,20");

        // Builds MyBatis directly on the test DataSource with JDBC transactions, without Spring.
        Configuration configuration = new Configuration(new Environment("gen", new JdbcTransactionFactory(), dataSource));
        // Aliasing the model name to HashMap lets parameterType resolve without the generated
        // class on the classpath.
        configuration.getTypeAliasRegistry().registerAlias("OrderItemModel", HashMap.class);
        // The statements are registered under the mapper's namespace; the resource name only
        // labels parse errors.
        new XMLMapperBuilder(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), configuration,
                "OrderItemDao.xml", configuration.getSqlFragments()).parse();
        // Auto-commit makes the insert visible to the select that follows, without an explicit
        // commit.
        try (SqlSession session = new SqlSessionFactoryBuilder().build(configuration).openSession(true))
        {
            // Map.of is immutable, so it is copied into a HashMap, giving the generated key a
            // place to be stored back.
            session.insert("com.quarirex.order.dao.OrderItemDao.saveOrderItem", new HashMap<>(Map.of("itemName", "pen",
                    "unitPrice", new BigDecimal("1.50"), "paidTime", new Date(), "status", 1)));
            List<Map<String, Object>> page = session.selectList("com.quarirex.order.dao.OrderItemDao.findOrderItemsByPage", new HashMap<>());
            // Rows are keyed by the AS aliases, which is why itemName, and not item_name, finds
            // the inserted value.
            assertThat(page).extracting(row -> row.get("itemName")).contains("pen");
        }
    }

    @Test
    void daoTextAndListPagingMethods()
    {
        TableInfo info = table("t_order_item");

        // These are the list-based paging variants, which the full pass does not write.
        assertThat(MethodOfDao.daoFindPage(info)).contains("Page<OrderItemModel>  findOrderItemsByPage(OrderItemModel info);");
        assertThat(MethodOfDao.daoDelete(info)).contains("void deleteOrderItem(Long id);");
        assertThat(MethodOfService.serviceFindPage(info)).contains("List<OrderItemDTO> findOrderItemsByPage(OrderItemDTO dto);");
        assertThat(MethodOfServiceImpl.serviceImplFindPage(info))
                .contains("public List<OrderItemDTO> findOrderItemsByPage(OrderItemDTO dto)",
                        "Page<OrderItemModel> page = orderItemDao.findOrderItemsByPage(info);");
    }
}
