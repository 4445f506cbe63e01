/*
 * Stand-in for the hospital's Oracle database. It is not the product's code: a JDBC driver for
 * URLs "jdbc:standin:<file of rows>" that opens an in-memory H2 database in Oracle mode, creates
 * the tables of standin/schema.sql, loads the file of rows once per process, and hands each
 * statement on to H2 after OracleSql has adapted it.
 */
package standin.db;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public class StandInDriver implements Driver {

    public static final String PREFIX = "jdbc:standin:";
    private static final String H2_URL = "jdbc:h2:mem:hospital;MODE=Oracle;DB_CLOSE_DELAY=-1";
    private static final Set<String> loaded = new HashSet<>();
    private static final org.h2.Driver h2 = new org.h2.Driver();

    static {
        try {
            DriverManager.registerDriver(new StandInDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Connection con = h2.connect(H2_URL, new Properties());
        try (Statement st = con.createStatement()) {
            synchronized (loaded) {
                if (loaded.isEmpty()) {
                    st.execute("RUNSCRIPT FROM 'classpath:/standin/schema.sql'");
                }
                String rows = url.substring(PREFIX.length());
                if (loaded.add(rows)) {
                    st.execute("RUNSCRIPT FROM '" + rows.replace("'", "''") + "' CHARSET 'UTF-8'");
                }
            }
            // Tables named without their schema are found in dbamv.
            st.execute("SET SCHEMA DBAMV");
        }
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
                new Class<?>[] {Connection.class}, (proxy, method, args) -> {
                    if (method.getName().equals("prepareStatement") && args.length == 1) {
                        args = new Object[] {OracleSql.adapt((String) args[0])};
                    }
                    try {
                        return method.invoke(con, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() {
        return Logger.getLogger("standin.db");
    }
}
