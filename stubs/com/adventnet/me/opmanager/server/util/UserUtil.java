package com.adventnet.me.opmanager.server.util;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import standin.StandInDatabase;

/**
 * Stand-in for the host product's UserUtil: a user's role names, in order, read from the stand-in
 * database.
 */
public class UserUtil {

  private static final UserUtil INSTANCE = new UserUtil();

  public static UserUtil getInstance() {
    return INSTANCE;
  }

  public List<String> getRoleListForUser(long userId) throws SQLException {
    List<String> roles = new ArrayList<>();
    for (Object[] row : StandInDatabase.rows(
        "SELECT role_name FROM user_roles WHERE user_id = ? ORDER BY role_order", userId)) {
      roles.add((String) row[0]);
    }
    return roles;
  }
}
