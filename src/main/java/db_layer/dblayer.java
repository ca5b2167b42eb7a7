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
    
    public static boolean executeq(String query){
        try {
            Class.forName(drv);
            con = DriverManager.getConnection(dbcon,"root", "");
            s=(con).createStatement();
            s.execute(query);
            con.close();
        } 
        catch (Exception e) {
            System.out.println("Error during execution\n"+query+"\n"+e);
            return false;
            }
        return true;
    }
    
    // The connection stays open for the returned result set; close it with concloser()
    public static java.sql.ResultSet getResult(String query) {
        ResultSet rs=null;
         try {
            Class.forName(drv);
            con = DriverManager.getConnection(dbcon,"root", "");
            s=(con).createStatement();
            rs=s.executeQuery(query);           
            } 
        catch (Exception e) {
            System.out.println("Error during execution\n" + query + "\n" + e);
            return null;
            }
         return rs;
    }
    public static void concloser() {
       try{
            con.close();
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
            if(rs.next()){
                return rs.getString(1);
            }
            else
                return "";
        } catch (Exception e) {
            return null;
        }        
    }

}
