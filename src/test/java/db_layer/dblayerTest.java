/*
 * Runs the static dblayer helpers against a live database, each test first rebuilding its own
 * two-row table through table() and then checking return values.
 */
package db_layer;

import static org.junit.Assert.*;
import java.sql.ResultSet;
import org.junit.Test;

public class dblayerTest {
    /**
     * Drops and recreates the table with rows (1,'a') and (2,'b'), asserting each statement
     * reports true, so every test starts from the same data.
     */
    static void table(String name) {
        assertTrue(dblayer.executeq("drop table if exists " + name));
        assertTrue(dblayer.executeq("create table " + name + " (id int primary key, name varchar(20))"));
        assertTrue(dblayer.executeq("insert into " + name + " values (1,'a'),(2,'b')"));
    }

    @Test
    public void executeq() {
        table("t_exec");
        // Id 1 already exists, so the primary key rejects this insert and executeq must return
        // false.
        assertFalse(dblayer.executeq("insert into t_exec values (1,'c')"));
    }

    @Test
    public void getResult() throws Exception {
        table("t_result");
        ResultSet rs = dblayer.getResult("select name from t_result order by id");
        ResultSet r2 = dblayer.getResult("select 1");
        dblayer.getScalar("select 1");
        // One concloser call is expected to close r2 but leave rs readable; the second call below
        // closes rs.
        dblayer.concloser();
        assertTrue(r2.isClosed());
        assertTrue(rs.next());
        assertEquals("a", rs.getString(1));
        assertTrue(rs.next());
        assertEquals("b", rs.getString(1));
        assertFalse(rs.next());
        dblayer.concloser();
        assertTrue(rs.isClosed());
        assertNull(dblayer.getResult("select * from missing_table"));
    }

    @Test
    public void getScalar() {
        table("t_scalar");
        assertEquals("b", dblayer.getScalar("select name from t_scalar where id=2"));
        // No matching row yields an empty string, while a failing query yields null.
        assertEquals("", dblayer.getScalar("select name from t_scalar where id=3"));
        assertNull(dblayer.getScalar("select nope from t_scalar"));
    }
}
