package com.adventnet.me.itom.framework.usermgmnt;

import java.sql.SQLException;

import standin.StandInDatabase;

/**
 * Stand-in for the host product's ITOMAAAUtil: whether a role is a custom one, read from the
 * stand-in database.
 */
public class ITOMAAAUtil {

  public static boolean isCustomRole(String roleName) throws SQLException {
    for (Object[] row : StandInDatabase.rows("SELECT custom FROM roles WHERE name = ?", roleName)) {
      return (Boolean) row[0];
    }
    return false;
  }
}
