/*
 * Receives tagged messages at debug, warning and error levels, each optionally with a Throwable;
 * Likes sends its error reports here.
 */
package ru.melrovio.sharedlibrary.services.logger;

public class Logger {
    public void d(String tag, String message){
    }

    public void d(String tag, String message, Throwable msg){
    }

    public void w(String tag,String message){
    }

    public void w(String tag,String message, Throwable msg){

    }
    public void e(String tag, String message){
    }

    public void e(String tag, String message, Throwable msg){
    }
}
