// Stand-in for com.google.firebase.database.ValueEventListener: the answer to a database read.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
