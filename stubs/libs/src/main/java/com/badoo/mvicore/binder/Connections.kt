// Stand-in for MVICore's older binder package (com.badoo.mvicore.binder): the same infix builders as
// com.badoo.binder, producing its Connection.
package com.badoo.mvicore.binder

import com.badoo.binder.Connection
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import com.badoo.binder.named as binderNamed
import com.badoo.binder.using as binderUsing

infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<in In>>.using(transformer: (Out) -> In?): Connection<Out, In> =
    this binderUsing transformer

infix fun <T> Pair<ObservableSource<out T>, Consumer<in T>>.named(name: String): Connection<T, T> =
    this binderNamed name

infix fun <Out, In> Connection<Out, In>.named(name: String): Connection<Out, In> =
    this binderNamed name
