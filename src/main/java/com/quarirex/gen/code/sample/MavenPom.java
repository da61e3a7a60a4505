/*
 * Builds the text of the generated project's two Maven poms by filling fixed templates with
 * String.format. parentPom and modulePom read the same static settings inherited from BaseEvent,
 * so the parent's module entry and the module's parent reference come from one pair of values and
 * stay in step. The module template fixes the Java level, the whole dependency list and an
 * annotation-processing step that writes QueryDSL query classes; none of it varies with the tables
 * that were read. Both methods only return a new string on each call, and the caller decides where
 * it is written.
 */
package com.quarirex.gen.code.sample;

import com.quarirex.gen.code.base.BaseEvent;

/**
 * The poms of the generated project: a parent that lists the one module, and the module, whose
 * dependencies are the outside packages the generated sources import.
 */
public final class MavenPom extends BaseEvent {

    /**
     * The parent's artifactId is PROJECT_NAME, and its single module entry is MODULE_NAME + SUFF.
     * That entry must equal the module's folder name, because Maven resolves a module entry as a
     * path relative to the parent pom. With the tests' settings this yields PAEC_CJ01_order and
     * order-server, which is what the generation test expects.
     */
    public static String parentPom() {
        // String.format reads every percent sign in the template as a format specifier. The
        // template must therefore keep exactly two %s and no other percent sign, or format will
        // throw or put the values in the wrong places.
        return String.format(parent, PROJECT_NAME, MODULE_NAME + SUFF);
    }

    /**
     * Uses the same two values as parentPom in swapped roles: PROJECT_NAME fills the parent
     * reference, and MODULE_NAME + SUFF becomes the module's own artifactId. The template sets no
     * relativePath, so Maven looks for the parent pom one folder up, which is where the parent is
     * written. The groupId and version are literal text in both templates and must be changed
     * together. The apt plugin's process goal runs the JPA processor, which produces Q-classes
     * such as QOrderItemModel that the generated service implementation imports.
     */
    public static String modulePom() {
        // The arguments follow the template's order: first the parent's artifactId, then this
        // module's. If they are swapped, the parent reference points at coordinates that no pom
        // carries, and the build started from the parent fails to resolve the module.
        return String.format(module, PROJECT_NAME, MODULE_NAME + SUFF);
    }

    /**
     * Holds two %s, in order: the project name, then the module folder.
     */
    static String parent = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
            "<project xmlns=\"http://maven.apache.org/POM/4.0.0\">\n" +
            "    <modelVersion>4.0.0</modelVersion>\n" +
            "    <groupId>com.quarirex</groupId>\n" +
            "    <artifactId>%s</artifactId>\n" +
            "    <version>1.0.0-SNAPSHOT</version>\n" +
            "    <packaging>pom</packaging>\n" +
            "\n" +
            "    <modules>\n" +
            "        <module>%s</module>\n" +
            "    </modules>\n" +
            "</project>\n";

    /**
     * Holds two %s, in order: the parent's artifactId, then this module's.
     */
    static String module = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
            "<project xmlns=\"http://maven.apache.org/POM/4.0.0\">\n" +
            "    <modelVersion>4.0.0</modelVersion>\n" +
            "    <parent>\n" +
            "        <groupId>com.quarirex</groupId>\n" +
            "        <artifactId>%s</artifactId>\n" +
            "        <version>1.0.0-SNAPSHOT</version>\n" +
            "    </parent>\n" +
            "    <artifactId>%s</artifactId>\n" +
            "\n" +
            "    <properties>\n" +
            "        <project.build.sourceEncoding>UTF-8</project.build.sourceEncoding>\n" +
            "        <maven.compiler.source>1.8</maven.compiler.source>\n" +
            "        <maven.compiler.target>1.8</maven.compiler.target>\n" +
            "        <spring-boot.version>1.5.22.RELEASE</spring-boot.version>\n" +
            "        <querydsl.version>3.7.4</querydsl.version>\n" +
            "    </properties>\n" +
            "\n" +
            "    <dependencies>\n" +
            "        <dependency>\n" +
            "            <groupId>com.quarirex</groupId>\n" +
            "            <artifactId>framework</artifactId>\n" +
            "            <version>1.0.0-SNAPSHOT</version>\n" +
            "        </dependency>\n" +
            "        <dependency>\n" +
            "            <groupId>org.springframework.boot</groupId>\n" +
            "            <artifactId>spring-boot-starter-web</artifactId>\n" +
            "            <version>${spring-boot.version}</version>\n" +
            "        </dependency>\n" +
            "        <dependency>\n" +
            "            <groupId>org.springframework.boot</groupId>\n" +
            "            <artifactId>spring-boot-starter-data-jpa</artifactId>\n" +
            "            <version>${spring-boot.version}</version>\n" +
            "        </dependency>\n" +
            "        <dependency>\n" +
            "            <groupId>org.springframework.cloud</groupId>\n" +
            "            <artifactId>spring-cloud-starter-eureka</artifactId>\n" +
            "            <version>1.4.7.RELEASE</version>\n" +
            "        </dependency>\n" +
            "        <dependency>\n" +
            "            <groupId>com.mysema.querydsl</groupId>\n" +
            "            <artifactId>querydsl-jpa</artifactId>\n" +
            "            <version>${querydsl.version}</version>\n" +
            "        </dependency>\n" +
            "        <dependency>\n" +
            "            <groupId>com.mysema.querydsl</groupId>\n" +
            "            <artifactId>querydsl-apt</artifactId>\n" +
            "            <version>${querydsl.version}</version>\n" +
            "            <scope>provided</scope>\n" +
            "        </dependency>\n" +
            "        <dependency>\n" +
            "            <groupId>org.projectlombok</groupId>\n" +
            "            <artifactId>lombok</artifactId>\n" +
            "            <version>1.18.30</version>\n" +
            "            <scope>provided</scope>\n" +
            "        </dependency>\n" +
            "        <dependency>\n" +
            "            <groupId>com.fasterxml.jackson.core</groupId>\n" +
            "            <artifactId>jackson-annotations</artifactId>\n" +
            "            <version>2.8.11</version>\n" +
            "        </dependency>\n" +
            "        <dependency>\n" +
            "            <groupId>com.google.guava</groupId>\n" +
            "            <artifactId>guava</artifactId>\n" +
            "            <version>20.0</version>\n" +
            "        </dependency>\n" +
            "        <dependency>\n" +
            "            <groupId>commons-beanutils</groupId>\n" +
            "            <artifactId>commons-beanutils</artifactId>\n" +
            "            <version>1.9.3</version>\n" +
            "        </dependency>\n" +
            "        <dependency>\n" +
            "            <groupId>org.apache.commons</groupId>\n" +
            "            <artifactId>commons-lang3</artifactId>\n" +
            "            <version>3.5</version>\n" +
            "        </dependency>\n" +
            "        <dependency>\n" +
            "            <groupId>mysql</groupId>\n" +
            "            <artifactId>mysql-connector-java</artifactId>\n" +
            "            <version>5.1.47</version>\n" +
            "            <scope>runtime</scope>\n" +
            "        </dependency>\n" +
            "    </dependencies>\n" +
            "\n" +
            "    <build>\n" +
            "        <plugins>\n" +
            "            <plugin>\n" +
            "                <groupId>com.mysema.maven</groupId>\n" +
            "                <artifactId>apt-maven-plugin</artifactId>\n" +
            "                <version>1.1.3</version>\n" +
            "                <executions>\n" +
            "                    <execution>\n" +
            "                        <goals>\n" +
            "                            <goal>process</goal>\n" +
            "                        </goals>\n" +
            "                        <configuration>\n" +
            "                            <outputDirectory>target/generated-sources/java</outputDirectory>\n" +
            "                            <processor>com.mysema.query.apt.jpa.JPAAnnotationProcessor</processor>\n" +
            "                        </configuration>\n" +
            "                    </execution>\n" +
            "                </executions>\n" +
            "            </plugin>\n" +
            "        </plugins>\n" +
            "    </build>\n" +
            "</project>\n";
}
