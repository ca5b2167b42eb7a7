/*
 * Runs SQL text against a local MySQL database with a new connection per call. executeq closes its
 * own connection; getResult leaves its connection open on a per-thread stack so the result set
 * stays readable, and concloser closes the most recently pushed one, so calls must pair in reverse
 * order on one thread.
 */
package db_layer;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

public class dblayer {
    static Connection con;
    static String drv = "com.mysql.jdbc.Driver";
    static String dbcon = "jdbc:mysql://localhost:3306/ptgs_database";
    static Statement s;
    // getResult's open connections per thread; concloser() closes the last
    static ThreadLocal<java.util.Stack<Connection>> open = ThreadLocal.withInitial(java.util.Stack::new);
    
    /**
     * Returns false, after printing the query and error, if the driver, connection or statement
     * fails.
     */
    public static boolean executeq(String query){
        Connection con = null; Statement s;
        try {
            Class.forName(drv);
            con = DriverManager.getConnection(dbcon,"root", "");
            s=con.createStatement();
            s.execute(query);
            con.close();
        } 
        catch (Exception e) {
            System.out.println("Error during execution\n"+query+"\n"+e);
            // con is null if connecting failed; the empty catch absorbs that.
            try { con.close(); } catch (Exception x) {}
            return false;
            }
        return true;
    }
    
    // The connection stays open for the returned result set; close it with concloser()
    public static ResultSet getResult(String query) {
        ResultSet rs=null;
        Connection con = null; Statement s;
         try {
            Class.forName(drv);
            con = DriverManager.getConnection(dbcon,"root", "");
            s=con.createStatement();
            rs=s.executeQuery(query);           
            // Pushed only on success, so a failed call leaves the stack unchanged.
            open.get().push(con);
            } 
        catch (Exception e) {
            System.out.println("Error during execution\n" + query + "\n" + e);
            try { con.close(); } catch (Exception x) {}
            return null;
            }
         return rs;
    }
    public static void concloser() {
       try{
            open.get().pop().close();
        }
         catch(Exception e){
             System.out.println("");
         }
    }
    public static String getScalar(String query){
        ResultSet rs =null;
        try {
            rs=getResult(query);
            if(rs==null)
                return null;
            // Reads only the first column of the first row; no rows gives an empty string.
            if(rs.next()){
                return rs.getString(1);
            }
            else
                return "";
        } catch (Exception e) {
            return null;
        } finally {
            // Skipped when getResult returned null, since nothing was pushed then.
            if(rs!=null) concloser();
        }        
    }

}
