/*
 * Stores and loads Employee records in the SQLite table employees through Room, mapping each of
 * the thirty columns to an Employee getter or setter by hand. Writes go through one insertion
 * adapter whose INSERT OR REPLACE overwrites any row that conflicts on a key. Three converter
 * instances turn the bank-idea, plan-data and vacation-option values into strings on the way in
 * and back into objects on the way out, and the same instances serve both directions. Each DAO
 * operation checks that it is not running inside a suspending transaction, then either runs a
 * write inside a transaction that commits only after the statement succeeds, or opens a cursor
 * that is closed and whose query is released in a finally block. The column order in the insert
 * SQL, the bind indexes and the cursor lookups in both readers must stay in step.
 */
package com.teltenia.mcs.domain_layer.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltenia.mcs.data_layer.entity.Employee;
import com.teltenia.mcs.domain_layer.converter.PersonBankIdeaInfoConverter;
import com.teltenia.mcs.domain_layer.converter.VacationOptionConverter;
import com.teltenia.mcs.domain_layer.converter.VacationPlanDataListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements EmployeeDao on top of one RoomDatabase. All fields are final and are set either in
 * the constructor or by field initializers, so nothing is reassigned after construction.
 */
@SuppressWarnings("CodeBlock2Expr")
public final class EmployeeDao_Impl implements EmployeeDao {
  /**
   * The database that every query, statement and transaction in this class runs against; the
   * adapter and the clear statement are bound to it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE statement and the bind logic used by both update and
   * updateAll, so single and bulk writes store rows identically.
   */
  private final EntityInsertionAdapter<Employee> __insertionAdapterOfEmployee;

  /**
   * Serializes the userBankIdea value into column 19 on insert and parses it back in both readers;
   * one instance is shared by all three paths.
   */
  private final PersonBankIdeaInfoConverter __personBankIdeaInfoConverter = new PersonBankIdeaInfoConverter();

  /**
   * Serializes the planData list into column 20 on insert and parses it back in both readers; the
   * same instance handles both directions.
   */
  private final VacationPlanDataListConverter __vacationPlanDataListConverter = new VacationPlanDataListConverter();

  /**
   * Serializes the vacationOptions value into column 21 on insert and parses it back in both
   * readers.
   */
  private final VacationOptionConverter __vacationOptionConverter = new VacationOptionConverter();

  /**
   * Shared statement that empties the employees table; clear borrows it with acquire and must hand
   * it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Wires the insertion adapter and the clear statement to the given database once, so later calls
   * reuse them instead of rebuilding the SQL.
   */
  public EmployeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs createQuery with bind: the thirty placeholders are filled by position, so
    // placeholder n takes the n-th column named in the list.
    this.__insertionAdapterOfEmployee = new EntityInsertionAdapter<Employee>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an employee whose key already exists deletes the old row
        // and writes the new one, which is why the DAO methods that call this are named update.
        // Adding a column requires editing this list, the placeholder count, bind and both
        // readers.
        return "INSERT OR REPLACE INTO `employees` (`id`,`bitrixUserId`,`ids`,`lastName`,`firstName`,`middleName`,`gender`,`positionCode`,`positionName`,`companyCode`,`companyName`,`departmentId`,`departmentName`,`chiefHuman`,`email`,`birthday`,`phoneInternal`,`phoneMobile`,`userBankIdea`,`planData`,`vacationOptions`,`vacationAvailableDays`,`loginAd`,`userCode`,`verificationLevel`,`photo`,`city`,`chiefId`,`blackListType`,`blackListMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one Employee into the statement, with positions 1 to 30 matching the column list
      // above. Each nullable value is checked first and written as SQL NULL when absent, so the
      // stored row keeps null distinct from an empty string or zero.
      @Override
      public void bind(SupportSQLiteStatement stmt, Employee value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getBitrixUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBitrixUserId());
        }
        // Position 3 is the ids column, and it receives the personnel number; getById later
        // searches on this same column.
        if (value.getPersonnelNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPersonnelNumber());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMiddleName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGender());
        }
        if (value.getPositionCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPositionCode());
        }
        if (value.getPositionName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPositionName());
        }
        if (value.getCompanyCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCompanyCode());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCompanyName());
        }
        if (value.getDepartmentId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDepartmentId());
        }
        if (value.getDepartmentName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDepartmentName());
        }
        if (value.getChiefHuman() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getChiefHuman());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEmail());
        }
        // Birthday is stored as an integer through bindLong, and getAll and getById read it back
        // with getLong into a Long.
        if (value.getBirthday() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getBirthday());
        }
        if (value.getPhoneInternal() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhoneInternal());
        }
        if (value.getPhoneMobile() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPhoneMobile());
        }
        // The converter's string, not the raw object, decides NULL versus text here: a null return
        // is stored as NULL in column 19.
        final String _tmp = __personBankIdeaInfoConverter.fromObject(value.getUserBankIdea());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp);
        }
        // The plan-data list is flattened to a single string for column 20; a null string from the
        // converter becomes NULL.
        final String _tmp_1 = __vacationPlanDataListConverter.fromList(value.getPlanData());
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_1);
        }
        // Same pattern for vacation options in column 21: converter output first, then NULL or
        // text.
        final String _tmp_2 = __vacationOptionConverter.fromObject(value.getVacationOptions());
        if (_tmp_2 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_2);
        }
        // The Integer is widened to long for binding. The readers use getInt on this column, which
        // returns the same value, since the stored number came from an int.
        if (value.getVacationAvailableDays() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getVacationAvailableDays());
        }
        if (value.getLoginAd() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLoginAd());
        }
        if (value.getUserCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUserCode());
        }
        // Verification level follows the same Integer-to-long path as column 22 and is read back
        // with getInt.
        if (value.getVerificationLevel() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getVerificationLevel());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPhoto());
        }
        if (value.getCity() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCity());
        }
        if (value.getChiefId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getChiefId());
        }
        if (value.getBlackListType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBlackListType());
        }
        if (value.getBlackListMessage() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBlackListMessage());
        }
      }
    };
    // Plain DELETE with no WHERE clause, so it removes every employee row; it takes no arguments.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from employees";
        return _query;
      }
    };
  }

  /**
   * Writes the whole list inside one transaction. If inserting any element throws,
   * setTransactionSuccessful is never reached and endTransaction rolls back, so none of the list
   * is kept. An empty list commits a transaction that changes nothing.
   */
  @Override
  public void updateAll(final List<? extends Employee> list) {
    // Fails fast if the caller is inside a suspending transaction, before this blocking
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmployee.insert(list);
      // Marks the work for commit only after every row was inserted; without this call
      // endTransaction would roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always ended and committed or
      // rolled back.
      __db.endTransaction();
    }
  }

  /**
   * Same as updateAll for a single employee: an existing row with the same key is replaced,
   * otherwise a new row is added.
   */
  @Override
  public void update(final Employee item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs after beginTransaction, so a failure here leaves the table unchanged after
      // endTransaction rolls back.
      __insertionAdapterOfEmployee.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all rows in one transaction; afterwards getAll returns an empty list and getById
   * returns null.
   */
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and returned in the finally block, so
    // it goes back to the shared statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but that count is discarded here
      // because clear returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement stays held for the whole transaction.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Returns all employees. The result is a new list built on each call.
   */
  @Override
  public List<Employee> getAll() {
    // No ORDER BY, so the list follows whatever order SQLite returns the rows in.
    final String _sql = "select * from employees";
    // Zero bound arguments, so the pooled query needs no slots; it must be released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The two trailing arguments ask for no sorting and no cancellation signal, so the query runs
    // to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop. getColumnIndexOrThrow throws if a name
      // is missing, so a table that lacks any of these columns fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBitrixUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrixUserId");
      // The ids column feeds the personnel number, matching position 3 in the insert.
      final int _cursorIndexOfPersonnelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "positionCode");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
      final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCode");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
      final int _cursorIndexOfChiefHuman = CursorUtil.getColumnIndexOrThrow(_cursor, "chiefHuman");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfPhoneInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInternal");
      final int _cursorIndexOfPhoneMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneMobile");
      final int _cursorIndexOfUserBankIdea = CursorUtil.getColumnIndexOrThrow(_cursor, "userBankIdea");
      final int _cursorIndexOfPlanData = CursorUtil.getColumnIndexOrThrow(_cursor, "planData");
      final int _cursorIndexOfVacationOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "vacationOptions");
      final int _cursorIndexOfVacationAvailableDays = CursorUtil.getColumnIndexOrThrow(_cursor, "vacationAvailableDays");
      final int _cursorIndexOfLoginAd = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAd");
      final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
      final int _cursorIndexOfVerificationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationLevel");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfChiefId = CursorUtil.getColumnIndexOrThrow(_cursor, "chiefId");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blackListType");
      final int _cursorIndexOfBlackListMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "blackListMessage");
      // Sized from the row count so adding rows does not grow the array. An empty table gives an
      // empty list, never null.
      final List<Employee> _result = new ArrayList<Employee>(_cursor.getCount());
      // One new Employee is built per row, and its setters are filled in column order.
      while(_cursor.moveToNext()) {
        final Employee _item;
        _item = new Employee();
        final String _tmpId;
        // Checking isNull first keeps SQL NULL as Java null for every column, including the
        // numeric ones where a bare getter would turn NULL into zero.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpBitrixUserId;
        if (_cursor.isNull(_cursorIndexOfBitrixUserId)) {
          _tmpBitrixUserId = null;
        } else {
          _tmpBitrixUserId = _cursor.getString(_cursorIndexOfBitrixUserId);
        }
        _item.setBitrixUserId(_tmpBitrixUserId);
        final String _tmpPersonnelNumber;
        if (_cursor.isNull(_cursorIndexOfPersonnelNumber)) {
          _tmpPersonnelNumber = null;
        } else {
          _tmpPersonnelNumber = _cursor.getString(_cursorIndexOfPersonnelNumber);
        }
        _item.setPersonnelNumber(_tmpPersonnelNumber);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpMiddleName;
        if (_cursor.isNull(_cursorIndexOfMiddleName)) {
          _tmpMiddleName = null;
        } else {
          _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        }
        _item.setMiddleName(_tmpMiddleName);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpPositionCode;
        if (_cursor.isNull(_cursorIndexOfPositionCode)) {
          _tmpPositionCode = null;
        } else {
          _tmpPositionCode = _cursor.getString(_cursorIndexOfPositionCode);
        }
        _item.setPositionCode(_tmpPositionCode);
        final String _tmpPositionName;
        if (_cursor.isNull(_cursorIndexOfPositionName)) {
          _tmpPositionName = null;
        } else {
          _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
        }
        _item.setPositionName(_tmpPositionName);
        final String _tmpCompanyCode;
        if (_cursor.isNull(_cursorIndexOfCompanyCode)) {
          _tmpCompanyCode = null;
        } else {
          _tmpCompanyCode = _cursor.getString(_cursorIndexOfCompanyCode);
        }
        _item.setCompanyCode(_tmpCompanyCode);
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        _item.setCompanyName(_tmpCompanyName);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpDepartmentName;
        if (_cursor.isNull(_cursorIndexOfDepartmentName)) {
          _tmpDepartmentName = null;
        } else {
          _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        }
        _item.setDepartmentName(_tmpDepartmentName);
        final String _tmpChiefHuman;
        if (_cursor.isNull(_cursorIndexOfChiefHuman)) {
          _tmpChiefHuman = null;
        } else {
          _tmpChiefHuman = _cursor.getString(_cursorIndexOfChiefHuman);
        }
        _item.setChiefHuman(_tmpChiefHuman);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        // For example, a row whose birthday is NULL yields a null Long here, whereas getLong alone
        // would give 0 and look like a real value.
        final Long _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        }
        _item.setBirthday(_tmpBirthday);
        final String _tmpPhoneInternal;
        if (_cursor.isNull(_cursorIndexOfPhoneInternal)) {
          _tmpPhoneInternal = null;
        } else {
          _tmpPhoneInternal = _cursor.getString(_cursorIndexOfPhoneInternal);
        }
        _item.setPhoneInternal(_tmpPhoneInternal);
        final String _tmpPhoneMobile;
        if (_cursor.isNull(_cursorIndexOfPhoneMobile)) {
          _tmpPhoneMobile = null;
        } else {
          _tmpPhoneMobile = _cursor.getString(_cursorIndexOfPhoneMobile);
        }
        _item.setPhoneMobile(_tmpPhoneMobile);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUserBankIdea)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUserBankIdea);
        }
        // The raw text, or null, is handed to the converter, and whatever it returns becomes the
        // employee's userBankIdea; the null case is left to the converter.
        _item.setUserBankIdea(__personBankIdeaInfoConverter.toList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlanData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPlanData);
        }
        // Column 20 text is turned back into the plan-data list by the converter that wrote it.
        _item.setPlanData(__vacationPlanDataListConverter.toList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVacationOptions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfVacationOptions);
        }
        // Column 21 text is turned back into the vacation options by its converter.
        _item.setVacationOptions(__vacationOptionConverter.toList(_tmp_2));
        final Integer _tmpVacationAvailableDays;
        if (_cursor.isNull(_cursorIndexOfVacationAvailableDays)) {
          _tmpVacationAvailableDays = null;
        } else {
          // Read as int, which matches the Integer field that was bound on insert.
          _tmpVacationAvailableDays = _cursor.getInt(_cursorIndexOfVacationAvailableDays);
        }
        _item.setVacationAvailableDays(_tmpVacationAvailableDays);
        final String _tmpLoginAd;
        if (_cursor.isNull(_cursorIndexOfLoginAd)) {
          _tmpLoginAd = null;
        } else {
          _tmpLoginAd = _cursor.getString(_cursorIndexOfLoginAd);
        }
        _item.setLoginAd(_tmpLoginAd);
        final String _tmpUserCode;
        if (_cursor.isNull(_cursorIndexOfUserCode)) {
          _tmpUserCode = null;
        } else {
          _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
        }
        _item.setUserCode(_tmpUserCode);
        final Integer _tmpVerificationLevel;
        if (_cursor.isNull(_cursorIndexOfVerificationLevel)) {
          _tmpVerificationLevel = null;
        } else {
          // Same int read for verification level; NULL stays null rather than becoming 0.
          _tmpVerificationLevel = _cursor.getInt(_cursorIndexOfVerificationLevel);
        }
        _item.setVerificationLevel(_tmpVerificationLevel);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _item.setPhoto(_tmpPhoto);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _item.setCity(_tmpCity);
        final String _tmpChiefId;
        if (_cursor.isNull(_cursorIndexOfChiefId)) {
          _tmpChiefId = null;
        } else {
          _tmpChiefId = _cursor.getString(_cursorIndexOfChiefId);
        }
        _item.setChiefId(_tmpChiefId);
        final String _tmpBlackListType;
        if (_cursor.isNull(_cursorIndexOfBlackListType)) {
          _tmpBlackListType = null;
        } else {
          _tmpBlackListType = _cursor.getString(_cursorIndexOfBlackListType);
        }
        _item.setBlackListType(_tmpBlackListType);
        final String _tmpBlackListMessage;
        if (_cursor.isNull(_cursorIndexOfBlackListMessage)) {
          _tmpBlackListMessage = null;
        } else {
          _tmpBlackListMessage = _cursor.getString(_cursorIndexOfBlackListMessage);
        }
        _item.setBlackListMessage(_tmpBlackListMessage);
        _result.add(_item);
      }
      // Returned from inside try, but the finally block still runs first and closes the cursor.
      return _result;
    } finally {
      // The cursor is closed before the statement is released; both run even if a setter or
      // converter throws while rows are being mapped.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the employee whose personnel number (ids column) equals the argument, or null when there is none.
   */
  @Override
  public Employee getById(final String id) {
    // The lookup matches on the ids column (the personnel number), not on the id column, so callers must pass
    // a personnel number despite the parameter name.
    final String _sql = "select * from employees where ids = ?";
    // One argument slot for the ids value; like the query in getAll, it is returned to the pool in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. In SQL, "ids = NULL" is never true, so a null
    // argument always gives a null result, even when some rows have a NULL ids.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Same guard as the other operations, placed after binding and before the query touches the
    // database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Identical lookups to getAll, so a missing column throws here too instead of returning a
      // partial employee.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBitrixUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrixUserId");
      final int _cursorIndexOfPersonnelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPositionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "positionCode");
      final int _cursorIndexOfPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "positionName");
      final int _cursorIndexOfCompanyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "companyCode");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentName");
      final int _cursorIndexOfChiefHuman = CursorUtil.getColumnIndexOrThrow(_cursor, "chiefHuman");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfPhoneInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInternal");
      final int _cursorIndexOfPhoneMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneMobile");
      final int _cursorIndexOfUserBankIdea = CursorUtil.getColumnIndexOrThrow(_cursor, "userBankIdea");
      final int _cursorIndexOfPlanData = CursorUtil.getColumnIndexOrThrow(_cursor, "planData");
      final int _cursorIndexOfVacationOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "vacationOptions");
      final int _cursorIndexOfVacationAvailableDays = CursorUtil.getColumnIndexOrThrow(_cursor, "vacationAvailableDays");
      final int _cursorIndexOfLoginAd = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAd");
      final int _cursorIndexOfUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "userCode");
      final int _cursorIndexOfVerificationLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationLevel");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfChiefId = CursorUtil.getColumnIndexOrThrow(_cursor, "chiefId");
      final int _cursorIndexOfBlackListType = CursorUtil.getColumnIndexOrThrow(_cursor, "blackListType");
      final int _cursorIndexOfBlackListMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "blackListMessage");
      final Employee _result;
      // Only the first row is mapped. If several rows share the same ids value, the others are
      // ignored, and with no ORDER BY the row picked follows SQLite's order.
      if(_cursor.moveToFirst()) {
        // The mapping below repeats getAll field by field, so a change to one reader has to be
        // mirrored in the other.
        _result = new Employee();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpBitrixUserId;
        if (_cursor.isNull(_cursorIndexOfBitrixUserId)) {
          _tmpBitrixUserId = null;
        } else {
          _tmpBitrixUserId = _cursor.getString(_cursorIndexOfBitrixUserId);
        }
        _result.setBitrixUserId(_tmpBitrixUserId);
        final String _tmpPersonnelNumber;
        if (_cursor.isNull(_cursorIndexOfPersonnelNumber)) {
          _tmpPersonnelNumber = null;
        } else {
          _tmpPersonnelNumber = _cursor.getString(_cursorIndexOfPersonnelNumber);
        }
        _result.setPersonnelNumber(_tmpPersonnelNumber);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        final String _tmpMiddleName;
        if (_cursor.isNull(_cursorIndexOfMiddleName)) {
          _tmpMiddleName = null;
        } else {
          _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
        }
        _result.setMiddleName(_tmpMiddleName);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpPositionCode;
        if (_cursor.isNull(_cursorIndexOfPositionCode)) {
          _tmpPositionCode = null;
        } else {
          _tmpPositionCode = _cursor.getString(_cursorIndexOfPositionCode);
        }
        _result.setPositionCode(_tmpPositionCode);
        final String _tmpPositionName;
        if (_cursor.isNull(_cursorIndexOfPositionName)) {
          _tmpPositionName = null;
        } else {
          _tmpPositionName = _cursor.getString(_cursorIndexOfPositionName);
        }
        _result.setPositionName(_tmpPositionName);
        final String _tmpCompanyCode;
        if (_cursor.isNull(_cursorIndexOfCompanyCode)) {
          _tmpCompanyCode = null;
        } else {
          _tmpCompanyCode = _cursor.getString(_cursorIndexOfCompanyCode);
        }
        _result.setCompanyCode(_tmpCompanyCode);
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        _result.setCompanyName(_tmpCompanyName);
        final String _tmpDepartmentId;
        if (_cursor.isNull(_cursorIndexOfDepartmentId)) {
          _tmpDepartmentId = null;
        } else {
          _tmpDepartmentId = _cursor.getString(_cursorIndexOfDepartmentId);
        }
        _result.setDepartmentId(_tmpDepartmentId);
        final String _tmpDepartmentName;
        if (_cursor.isNull(_cursorIndexOfDepartmentName)) {
          _tmpDepartmentName = null;
        } else {
          _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        }
        _result.setDepartmentName(_tmpDepartmentName);
        final String _tmpChiefHuman;
        if (_cursor.isNull(_cursorIndexOfChiefHuman)) {
          _tmpChiefHuman = null;
        } else {
          _tmpChiefHuman = _cursor.getString(_cursorIndexOfChiefHuman);
        }
        _result.setChiefHuman(_tmpChiefHuman);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final Long _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        }
        _result.setBirthday(_tmpBirthday);
        final String _tmpPhoneInternal;
        if (_cursor.isNull(_cursorIndexOfPhoneInternal)) {
          _tmpPhoneInternal = null;
        } else {
          _tmpPhoneInternal = _cursor.getString(_cursorIndexOfPhoneInternal);
        }
        _result.setPhoneInternal(_tmpPhoneInternal);
        final String _tmpPhoneMobile;
        if (_cursor.isNull(_cursorIndexOfPhoneMobile)) {
          _tmpPhoneMobile = null;
        } else {
          _tmpPhoneMobile = _cursor.getString(_cursorIndexOfPhoneMobile);
        }
        _result.setPhoneMobile(_tmpPhoneMobile);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfUserBankIdea)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfUserBankIdea);
        }
        // The converter receives null when the column is NULL, exactly as in getAll.
        _result.setUserBankIdea(__personBankIdeaInfoConverter.toList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlanData)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPlanData);
        }
        _result.setPlanData(__vacationPlanDataListConverter.toList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVacationOptions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfVacationOptions);
        }
        _result.setVacationOptions(__vacationOptionConverter.toList(_tmp_2));
        final Integer _tmpVacationAvailableDays;
        if (_cursor.isNull(_cursorIndexOfVacationAvailableDays)) {
          _tmpVacationAvailableDays = null;
        } else {
          _tmpVacationAvailableDays = _cursor.getInt(_cursorIndexOfVacationAvailableDays);
        }
        _result.setVacationAvailableDays(_tmpVacationAvailableDays);
        final String _tmpLoginAd;
        if (_cursor.isNull(_cursorIndexOfLoginAd)) {
          _tmpLoginAd = null;
        } else {
          _tmpLoginAd = _cursor.getString(_cursorIndexOfLoginAd);
        }
        _result.setLoginAd(_tmpLoginAd);
        final String _tmpUserCode;
        if (_cursor.isNull(_cursorIndexOfUserCode)) {
          _tmpUserCode = null;
        } else {
          _tmpUserCode = _cursor.getString(_cursorIndexOfUserCode);
        }
        _result.setUserCode(_tmpUserCode);
        final Integer _tmpVerificationLevel;
        if (_cursor.isNull(_cursorIndexOfVerificationLevel)) {
          _tmpVerificationLevel = null;
        } else {
          _tmpVerificationLevel = _cursor.getInt(_cursorIndexOfVerificationLevel);
        }
        _result.setVerificationLevel(_tmpVerificationLevel);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _result.setPhoto(_tmpPhoto);
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        _result.setCity(_tmpCity);
        final String _tmpChiefId;
        if (_cursor.isNull(_cursorIndexOfChiefId)) {
          _tmpChiefId = null;
        } else {
          _tmpChiefId = _cursor.getString(_cursorIndexOfChiefId);
        }
        _result.setChiefId(_tmpChiefId);
        final String _tmpBlackListType;
        if (_cursor.isNull(_cursorIndexOfBlackListType)) {
          _tmpBlackListType = null;
        } else {
          _tmpBlackListType = _cursor.getString(_cursorIndexOfBlackListType);
        }
        _result.setBlackListType(_tmpBlackListType);
        final String _tmpBlackListMessage;
        if (_cursor.isNull(_cursorIndexOfBlackListMessage)) {
          _tmpBlackListMessage = null;
        } else {
          _tmpBlackListMessage = _cursor.getString(_cursorIndexOfBlackListMessage);
        }
        _result.setBlackListMessage(_tmpBlackListMessage);
      } else {
        // No matching row, or a null argument, leads here.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query whether a row was found, none was found,
      // or mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: this class asks for no converter classes to be supplied from outside,
   * since the three it uses are created in its own field initializers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
