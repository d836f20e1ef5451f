/*
 * Holds the user profile in the shape exchanged with the server and fills it from one of two
 * sources. update(UserResponse) takes values from a server response and first stores its payments
 * in the local payment table. update() and load() copy from the local App user instead. All three
 * rebuild paymentList by reading every stored payment back from App's database, so the list
 * reflects the table, not just the last response. Only update() and load() set token and hash.
 */
package workout.street.sportapp.model.server;

import java.util.ArrayList;
import java.util.List;

import workout.street.sportapp.App;
import workout.street.sportapp.database.entity.PurchaseRecord;
import workout.street.sportapp.api.response.PaymentItem;
import workout.street.sportapp.api.response.UserResponse;

public class ServerUser {

    private String name;
    private String token;
    private String hash;

    private long expirePro;
    /**
     * Profile values are copied as plain ints from either the server response or the local user;
     * weight loses any fraction when taken from the local source.
     */
    private int gender;
    private int weight;
    private int height;
    private int yearOfBirth;
    private int mld;
    private int sld;

    private String refCode;
    private String referral;

    private int refCount;

    /**
     * Filled from paymentDao().getAll() by the update and load methods, or replaced wholesale by
     * setPaymentList.
     */
    private List<PurchaseRecord> paymentList;

    /**
     * Обновляет информацию о юзере из переданных данных
     */
    public void update(UserResponse user){

        // Any exception inside, including a database failure, surfaces as a NullPointerException
        // with a fixed message and no cause attached.
        try {
            List<PurchaseRecord> recordsList = new ArrayList<>();

            // A null response returns before anything is written, leaving every field as it was.
            if(user == null)
                return;

            if(user.getPaymentList() != null) {
                for (PaymentItem item : user.getPaymentList())
                    recordsList.add(new PurchaseRecord(item.getId(), item.getOrderId(), item.getTime(), item.getPrice()));
            }

            // Inserting before the getAll below lets the reloaded list include these new records;
            // an empty batch skips the insert.
            if(recordsList.size() > 0)
                App.getDatabase().paymentDao().insert(recordsList.toArray(new PurchaseRecord[recordsList.size()]));

            // token and hash are not touched here, so they keep whatever update(), load() or the
            // setters last set.
            this.gender = user.getGender();
            this.height = user.getHeight();
            this.weight = user.getWeight();
            this.mld = user.getMld();
            this.sld = user.getSld();
            this.yearOfBirth = user.getYearOfBirth();
            // Reads the whole table, so payments stored by earlier calls also appear.
            paymentList = App.getDatabase().paymentDao().getAll();
            this.name = user.getName();

            this.refCode = user.getRefCode();
            this.refCount = user.getRefCount();
            this.referral = user.getReferral();

            this.expirePro = user.getExpirePro();

        } catch (Exception e){throw new NullPointerException("Error in update with params");}
    }

    /**
     * Обновляет информацию о юзере из локальных данных
     */
    public void update(){

        // Same copy as load, except that failures are rethrown as NullPointerException; token and
        // hash are read last, so an earlier failure leaves them unchanged.
        try {
            this.gender = App.getUser().gender;
            this.height = App.getUser().height;
            // The int cast truncates the kilogram value, e.g. 72.9 becomes 72.
            this.weight = (int)App.getUser().weightKg;
            this.mld = App.getUser().mID;
            this.sld = App.getUser().sID;
            this.yearOfBirth = App.getUser().yearOfBirth;
            paymentList = App.getDatabase().paymentDao().getAll();
            this.name = App.getUser().userName;
            this.refCode = App.getUser().refCode;
            this.refCount = App.getUser().refCount;
            this.referral = App.getUser().referral;
            this.expirePro = App.getUser().expirePro;

            this.token = App.getUser().getUserId();
            this.hash = App.getUser().getUserIdHash();
        } catch (Exception e){throw new NullPointerException("Error in update without params");}
    }

    /**
     * Обновляет данные из актуальных локальных данных
     */
    public void load() {
        // Unlike update(), exceptions from App or the database propagate unchanged; token and hash
        // are read first.
        this.token = App.getUser().getUserId();
        this.hash = App.getUser().getUserIdHash();
        this.gender = App.getUser().gender;
        this.height = App.getUser().height;
        this.weight = (int)App.getUser().weightKg;
        this.mld = App.getUser().mID;
        this.sld = App.getUser().sID;
        this.yearOfBirth = App.getUser().yearOfBirth;
        this.paymentList = App.getDatabase().paymentDao().getAll();
        this.name = App.getUser().userName;
        this.refCode = App.getUser().refCode;
        this.refCount = App.getUser().refCount;
        this.referral = App.getUser().referral;
        this.expirePro = App.getUser().expirePro;
    }

    public void setExpirePro(long expirePro) {
        this.expirePro = expirePro;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMld(int mld) {
        this.mld = mld;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentList(List<PurchaseRecord> paymentList) {
        this.paymentList = paymentList;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public void setRefCount(int refCount) {
        this.refCount = refCount;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }

    public void setSld(int sld) {
        this.sld = sld;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setYearOfBirth(int yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    public long getExpirePro() {
        return expirePro;
    }

    public int getGender() {
        return gender;
    }

    public String getHash() {
        return hash;
    }

    public int getHeight() {
        return height;
    }

    public int getMld() {
        return mld;
    }

    public String getName() {
        return name;
    }

    public List<PurchaseRecord> getPaymentList() {
        return paymentList;
    }

    public String getRefCode() {
        return refCode;
    }

    public int getRefCount() {
        return refCount;
    }

    public String getReferral() {
        return referral;
    }

    public int getSld() {
        return sld;
    }

    public String getToken() {
        return token;
    }

    public int getWeight() {
        return weight;
    }

    public int getYearOfBirth() {
        return yearOfBirth;
    }
}
