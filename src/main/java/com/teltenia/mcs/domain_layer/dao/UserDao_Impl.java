/*
 * Maps User objects to rows of the person table and back, using the Room runtime for statements,
 * transactions and cursors. Writes go through one insertion adapter: its INSERT OR REPLACE text
 * lists 30 columns, and its bind method fills the same 30 positions from the User getters, turning
 * three structured fields into strings through converter instances held as fields. Reads run
 * SELECT * and copy each column into a fresh User through setters, sending the same three columns
 * back through those converters. The database handle, the adapter, the shared delete statement and
 * the converters are created once in the constructor and reused by later calls. Each method that
 * touches the database first checks that it is not inside a suspending transaction, and every
 * statement or cursor it acquires is released in a finally block.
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

import com.teltenia.mcs.data_layer.entity.User;
import com.teltenia.mcs.domain_layer.converter.PersonBankIdeaInfoConverter;
import com.teltenia.mcs.domain_layer.converter.VacationOptionConverter;
import com.teltenia.mcs.domain_layer.converter.VacationPlanDataListConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the person table. It upserts one or many User rows, deletes all of them, and
 * reads all of them or one by personnel number. Every method blocks and runs on the caller's
 * thread.
 */
@SuppressWarnings( {"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
    // Database every statement, transaction and query here runs against. It is set once in the
    // constructor, and the adapter and the shared delete statement are bound to this same
    // instance, so all work from one DAO object goes to one database.
    private final RoomDatabase __db;

    // Holds the upsert SQL and the code that binds a User to it. Both updateAll and update write
    // through this one adapter, so a change to the column list or bind order affects both.
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    // Shared by write and read: bind calls fromObject to turn the userBankIdea value into the
    // string stored in column 19, and the readers call toList to turn that stored string back into
    // what setUserBankIdea receives. One instance serves every call on this DAO.
    private final PersonBankIdeaInfoConverter __personBankIdeaInfoConverter = new PersonBankIdeaInfoConverter();

    // Turns the planData list into the string stored in column 20 through fromList, and turns the
    // stored string back into a list through toList when rows are read. The write and read
    // directions must agree on the string format, or stored rows will not read back as written.
    private final VacationPlanDataListConverter __vacationPlanDataListConverter = new VacationPlanDataListConverter();

    // Handles the vacationOptions value in the same way: fromObject on write for column 21, toList
    // on read. Like the other converters, this one is created when the DAO is constructed and is
    // kept for the DAO's lifetime.
    private final VacationOptionConverter __vacationOptionConverter = new VacationOptionConverter();

    // Reusable compiled form of the delete-all statement. clear acquires it before use and
    // releases it afterwards, so the compiled statement can be handed out again on later calls.
    private final SharedSQLiteStatement __preparedStmtOfClear;

    // Only builds the two statement holders; no SQL runs and no connection is used here. Both
    // anonymous classes capture this same database, so the DAO must be given the database whose
    // schema contains the person table with the 30 columns named below.
    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            // The text is fixed, and the 30 question marks are numbered 1 to 30 in the order the
            // columns are listed. bind must fill exactly these positions: if a column is added
            // here without a matching bind call, or the order shifts, values land in the wrong
            // columns without any error.
            @Override
            public String createQuery() {
                // On a conflict with a uniqueness constraint, OR REPLACE makes SQLite delete the
                // old row and insert the new one. The old row is replaced whole rather than
                // merged, so a field left null in the new User becomes NULL in the table even if
                // the old row had a value there.
                return "INSERT OR REPLACE INTO `person` (`id`,`bitrixUserId`,`personGuid`,`lastName`,`firstName`,`middleName`,`gender`,`positionCode`,`positionName`,`companyCode`,`companyName`,`departmentId`,`departmentName`,`chiefHuman`,`email`,`birthday`,`phoneInternal`,`phoneMobile`,`userBankIdea`,`planData`,`vacationOptions`,`vacationAvailableDays`,`loginAd`,`userCode`,`verificationLevel`,`photo`,`city`,`chiefId`,`blackListType`,`blackListMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills positions 1 to 30 from the User, in the column order of the SQL. Each field is
            // tested for null first: a null getter result binds SQL NULL, and any other value
            // binds as text or integer. For example, a User whose id is "a" and whose lastName is
            // null binds "a" at position 1 and NULL at position 4, and the other 28 positions are
            // handled the same way.
            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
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
                // Position 3 is the personGuid column, but its value comes from
                // getPersonnelNumber. getById searches this column, so this getter's value is the
                // key that lookup uses.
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
                // Birthday is stored as an SQLite INTEGER through bindLong and read back with
                // getLong, so any long value written here reads back unchanged. A null birthday is
                // stored as NULL and read back as null rather than 0.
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
                final String _tmp;
                // Whatever the converter returns decides the column value: a null result binds
                // NULL and any string is stored as is. What the converter returns for a null or
                // empty userBankIdea is up to the converter, not this method.
                _tmp = __personBankIdeaInfoConverter.fromObject(value.getUserBankIdea());
                if (_tmp == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp);
                }
                final String _tmp_1;
                // Same pattern for the planData list. The string form produced here is exactly
                // what toList must later parse when getAll or getById reads the row back.
                _tmp_1 = __vacationPlanDataListConverter.fromList(value.getPlanData());
                if (_tmp_1 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp_1);
                }
                final String _tmp_2;
                // vacationOptions is also stored as text. Its converter's fromObject and toList
                // form a matched pair, just as the two above do.
                _tmp_2 = __vacationOptionConverter.fromObject(value.getVacationOptions());
                if (_tmp_2 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_2);
                }
                // vacationAvailableDays is an Integer, and bindLong widens it to a long. Every
                // stored value therefore fits in an int, which is why the readers can use getInt
                // for this column.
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
                // verificationLevel follows the same Integer-to-long widening as
                // vacationAvailableDays and is likewise read back with getInt.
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
        // Wraps DELETE FROM person so the statement is compiled once and then reused across clear
        // calls. The holder lends its compiled statement through acquire, and it must get that
        // statement back through release, which clear does in its finally block.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            // The query text never changes and takes no arguments, so the same compiled statement
            // can be run again without rebinding anything.
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM person";
                return _query;
            }
        };
    }

    // Upserts every element of the list inside one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls everything back, so either the
    // whole list is stored or none of it is. An empty list still opens and commits a transaction
    // that writes nothing. If two elements clash on a uniqueness constraint, the later one
    // replaces the earlier one because of OR REPLACE.
    @Override
    public void updateAll(final List<User> list) {
        // Room throws here if this blocking method is called from inside a suspending transaction
        // on a thread that does not own it. The check is made before beginTransaction, so no
        // transaction is left open when it fails.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and runs the insert once for each element, in list order, reusing
            // one compiled statement for the whole list.
            __insertionAdapterOfUser.insert(list);
            // Marks the transaction for commit. It is reached only if every insert above returned
            // normally; if any insert threw, this line is skipped and the transaction is rolled
            // back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs whether or not an exception escaped, so the transaction is always closed. It
            // commits if setTransactionSuccessful ran and rolls back otherwise.
            __db.endTransaction();
        }
    }

    // Single-row version of updateAll, using the same adapter and the same transaction steps.
    // Despite the name, it inserts a new row when nothing conflicts, and on a conflict it replaces
    // the matching row in full.
    @Override
    public void update(final User item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One insert, so the transaction covers just this row. Any exception from binding,
            // including one thrown inside a converter, rolls the row back and is passed on to the
            // caller.
            __insertionAdapterOfUser.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes all rows in one transaction. The compiled statement is acquired before the
    // transaction starts and released only after it ends, so the statement is held for the whole
    // delete.
    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // Must be paired with the release in the finally block. Without that release, the holder
        // could not hand this compiled statement out again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
            // With no WHERE clause, every row in person is removed. The affected-row count is not
            // used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Ending the transaction comes first. If the delete threw, this rolls it back and the
            // table keeps its rows.
            __db.endTransaction();
            // Release follows endTransaction, so the statement is not handed back while its
            // transaction is still open. Because it sits in finally, the release happens even when
            // the delete fails.
            __preparedStmtOfClear.release(_stmt);
        }
    }

    // Reads every row in the table into a new list. Because there is no ORDER BY, the order of the
    // list is not defined. An empty table yields an empty list, never null. No transaction is
    // opened, so the read sees whatever the database holds when the query runs.
    @Override
    public List<User> getAll() {
        final String _sql = "SELECT * FROM person";
        // The second argument is the number of bind arguments, zero here. The query object is
        // obtained through acquire and must be given back, which the release in the finally block
        // does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false argument asks for the cursor as returned, without copying it into memory
        // first, and null means the query has no cancellation signal. The cursor stays open until
        // the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and then reused for
            // every row. If any of the 30 names is missing from the result, this call throws and
            // no row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBitrixUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrixUserId");
            // The personGuid column feeds the personnel-number field, matching how bind writes it
            // at position 3.
            final int _cursorIndexOfPersonnelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "personGuid");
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
            // Sized to the row count in advance, so adding items never has to grow the list. With
            // zero rows, the list is simply empty.
            final List<User> _result = new ArrayList<User>(_cursor.getCount());
            // A new cursor starts before the first row, so the first moveToNext moves to row one.
            // The loop ends when moveToNext returns false after the last row.
            while (_cursor.moveToNext()) {
                final User _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                // The User is built with no arguments and then filled through setters. The id is
                // read before the object exists and is set right after it is created.
                _item = new User();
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
                // isNull is checked before getLong because getLong returns 0 for NULL. Without the
                // check, a missing birthday would read back as 0 rather than null.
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
                // The three converted columns are read as raw strings, NULL becoming null, and
                // each string is handed to its converter in the next step.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUserBankIdea)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUserBankIdea);
                }
                // The converter gets the string even when it is null, so what a NULL column turns
                // into, such as null or an empty value, depends on toList and not on this method.
                _item.setUserBankIdea(__personBankIdeaInfoConverter.toList(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPlanData)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfPlanData);
                }
                _item.setPlanData(__vacationPlanDataListConverter.toList(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfVacationOptions)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfVacationOptions);
                }
                _item.setVacationOptions(__vacationOptionConverter.toList(_tmp_2));
                // Read as int, matching the Integer type of the setter. Values written by bind
                // came from an Integer, so they fit the int range.
                final Integer _tmpVacationAvailableDays;
                if (_cursor.isNull(_cursorIndexOfVacationAvailableDays)) {
                    _tmpVacationAvailableDays = null;
                } else {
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
                // Same null check and int read as vacationAvailableDays, so a NULL column gives a
                // null Integer rather than 0.
                final Integer _tmpVerificationLevel;
                if (_cursor.isNull(_cursorIndexOfVerificationLevel)) {
                    _tmpVerificationLevel = null;
                } else {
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
                // The finished User is added in cursor order. Each row yields a new, separate
                // object, so changing one item does not affect the others.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed even if reading a row or a converter throws, so the underlying
            // query resources are not left open.
            _cursor.close();
            // Gives the query object back once the cursor is closed. After this call the statement
            // must not be used again.
            _statement.release();
        }
    }

    // Returns the User built from the first matching row, or null if no row matches. At most one
    // row is read, and any further matches are ignored.
    @Override
    public User getById(final String id) {
        // Matches on the personGuid column (the personnel number), not on id, so the argument must be a personnel
        // number. Because the SQL has no ORDER BY, if several rows share a personnel number, which
        // one is returned is not defined.
        final String _sql = "SELECT * FROM person WHERE personGuid = ?";
        // The argument count of 1 matches the single question mark in the SQL. A different count
        // would leave the placeholder without a value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bind positions start at 1, not 0, as in bind above.
        int _argIndex = 1;
        // A null argument binds SQL NULL, and "personGuid = NULL" is never true in SQL, so a
        // null id always yields a null result, even for rows whose personGuid is NULL.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The check comes after binding but before the query, so a failed check throws before any
        // cursor is opened. The acquired statement is not released on that path.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The same 30 name lookups as in getAll. Any missing column throws before the first
            // row is checked.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBitrixUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "bitrixUserId");
            final int _cursorIndexOfPersonnelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "personGuid");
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
            final User _result;
            // moveToFirst returns false when the cursor has no rows, which sends execution to the
            // null branch. When it returns true, only this one row is read.
            if(_cursor.moveToFirst()) {
                final User _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item = new User();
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
                // These three columns go through the same converters as in getAll, so a row reads
                // back identically through either method.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfUserBankIdea)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUserBankIdea);
                }
                _item.setUserBankIdea(__personBankIdeaInfoConverter.toList(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfPlanData)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfPlanData);
                }
                _item.setPlanData(__vacationPlanDataListConverter.toList(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfVacationOptions)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfVacationOptions);
                }
                _item.setVacationOptions(__vacationOptionConverter.toList(_tmp_2));
                final Integer _tmpVacationAvailableDays;
                if (_cursor.isNull(_cursorIndexOfVacationAvailableDays)) {
                    _tmpVacationAvailableDays = null;
                } else {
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
                // The single row is built exactly as getAll builds each of its rows, field by
                // field through setters.
                _result = _item;
            } else {
                // No matching row, or a null argument, ends here. Callers must therefore handle a
                // null result.
                _result = null;
            }
            // Returned after the cursor has been fully read. The finally block below then closes
            // the cursor and releases the statement before control reaches the caller.
            return _result;
        } finally {
            // Close comes first and release second, the same order as in getAll, and both run
            // whether the method returns normally or throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty, immutable list. The three converters are created directly as fields of
    // this class, so this method asks the database to provide none.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
