/*
 * Request body that carries an integer unSignChannel and a string agreementNo.
 */
package com.raltevo.simple.bean

data class UnSignByAgreementRequestBody(val unSignChannel : Int, val agreementNo : String)
